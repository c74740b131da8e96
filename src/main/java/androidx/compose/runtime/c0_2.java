/*
 * Routes a boolean callback to one of two screens through a stored receiver and a selector fixed
 * at construction. For the video player screen, false loads a small native ad into the controls
 * layout and may start a coroutine that refreshes that ad. For the private folder screen, false
 * loads a fallback adaptive banner and true starts the activity's update job. The selector and the
 * receiver type must match, or the cast in invoke fails.
 */
package androidx.compose.runtime;

import android.widget.LinearLayout;

import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity;
import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity;
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity;
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerNativeAdRefresh;
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderActivity;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.DefaultResponseValidationKt;
import io.ktor.client.plugins.HttpCallValidatorConfig;
import io.ktor.client.plugins.observer.DelegatedCallKt;
import io.ktor.client.statement.HttpResponse;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class c0_2 implements Function1 {
    /**
     * Only 2 and 3 do work; the constructor accepts any int.
     */
    public final int a;
    public final Object b;

    public c0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object receiver = this.b;
        switch (this.a) {
            case 2:
                ExoPlayerActivity this$0 = (ExoPlayerActivity) receiver;
                // Unboxing throws if the argument is null.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int playerMarker = ExoPlayerActivity.DEFAULT_POSITION;
                // A true value does nothing on the player screen, so neither the ad nor the
                // refresh job is touched.
                if (!booleanValue) {
                    LinearLayout linearLayout = this$0.getBinding().layoutControls;
                    // The true argument and the "video_player" tag are passed through to the ad
                    // loader unchanged.
                    BaseNativeSingleActivity.Companion.loadInto(this$0, "NATIVE_KEY_FOR_VIDEO_PLAYER", true, linearLayout, ads.nativead.AdSize2.NATIVE_SMALL, "video_player", null);
                    Job job = this$0.getProgressJob();
                    // A new refresh job is launched only if there is none or the previous one is
                    // no longer active, which keeps repeated false callbacks from stacking
                    // coroutines, and only when rewards are enabled.
                    if ((job == null || !job.isActive()) && ads.AdConfig.INSTANCE.getRewardEnabled()) {
                        // The job runs in the activity's lifecycle scope, so it is cancelled when
                        // the activity is destroyed, and it is stored so that the guard above can
                        // see it.
                        this$0.setProgressJob(kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> new ExoPlayerNativeAdRefresh(this$0).run(scope, continuation)));
                    }
                }
                return Unit.INSTANCE;
            case 3:
                PrivateFolderActivity privateFolderActivity = (PrivateFolderActivity) receiver;
                boolean value = ((Boolean) obj).booleanValue();
                int folderMarker = PrivateFolderActivity.companionMarker;
                if (!value) {
                    LinearLayout container = privateFolderActivity.getBinding().contentLayout;
                    ads.nativead.AdSize2 adSize = ads.nativead.AdSize2.SMALL;
                    // The banner goes into the content layout under the "pf" tag; the local adSize
                    // above is not what is passed.
                    BaseBannerActivity.loadBannerAd(privateFolderActivity, "KEY_FOR_PF_FALLBACK_BANNER", true, container, "pf", ads.nativead.AdSize2.ADAPTIVE_BANNER, null);
                } else {
                    // Only a true value starts the update job; the banner branch does not start
                    // it.
                    privateFolderActivity.startUpdateJob();
                }
                return Unit.INSTANCE;
            // Every selector other than 2 and 3 lands here and does nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
