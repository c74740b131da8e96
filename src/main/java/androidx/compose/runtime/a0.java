/*
 * Wraps one receiver object and an int selector so that one Function1 class can serve as three
 * different callbacks. They are a back-press handler for the swipeable image screen, a handler
 * that copies a chosen history entry's URL into the home screen's search text, and a boolean
 * result handler that reloads the downloads list when the needed media permissions are held. The
 * constructor fixes both values once. invoke casts the receiver to the type its case expects, so a
 * receiver paired with the wrong selector fails with a ClassCastException.
 */
package androidx.compose.runtime;

import android.app.Activity;
import android.os.Build;

import com.teldeto.alldownloadvideos.data.db.history.HistoryTable;
import com.teldeto.alldownloadvideos.ui.activities.SwipeableImagesActivity;
import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment;
import com.teldeto.alldownloadvideos.ui.fragments.downloads.DownloadsFragment;
import com.teldeto.alldownloadvideos.utils.AppState;
import com.teldeto.alldownloadvideos.utils.MediaUtils;

import io.ktor.http.ContentType;
import io.ktor.http.MimesKt;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class a0 implements Function1 {
    /**
     * Selects the branch in invoke; it is final, so one instance always runs the same branch.
     */
    public final int a;
    /**
     * Receiver cast in invoke to SwipeableImagesActivity, HomeFragment or DownloadsFragment,
     * depending on the selector.
     */
    public final Object b;

    /**
     * The selector must match a case in invoke. Any value other than 1 to 3 falls through to the
     * default branch, so a wrong selector does nothing instead of failing.
     */
    public a0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object receiver = this.b;
        switch (this.a) {
            case 1:
                BaseActivity this$0 = (SwipeableImagesActivity) receiver;
                ((Boolean) obj).booleanValue();
                int i = SwipeableImagesActivity.companionMarker;
                analytics.AnalyticsLogger.logEvent("IMAGE_SWIPE_BACK_BTN");
                // Runs on every call of this case, whatever boolean was passed.
                this$0.trackBackPress(false);
                return Unit.INSTANCE;
            case 2:
                HomeFragment homeFragment = (HomeFragment) receiver;
                HistoryTable historyTable = (HistoryTable) obj;
                // A null history entry leaves the search text unchanged.
                if (historyTable != null) {
                    homeFragment.setSearchText(historyTable.getUrl());
                }
                return Unit.INSTANCE;
            case 3:
                DownloadsFragment downloadFragment = (DownloadsFragment) receiver;
                Boolean it = (Boolean) obj;
                // When the result is false, nothing is loaded and the state flag is left as it
                // was.
                if (it.booleanValue()) {
                    int i2 = downloadFragment.getDataType();
                        // On API 33 and above, separate image and video read permissions are
                        // checked; below that, both legacy storage permissions must be granted.
                        if (Build.VERSION.SDK_INT >= 33) {
                            // A data type of 3 needs the image permission; every other data type
                            // needs the video permission.
                            if (i2 == 3) {
                                // A result of 0 is PackageManager.PERMISSION_GRANTED, so media
                                // loads only when the permission is already held and is never
                                // requested here.
                                if (androidx.core.content.ContextCompat.checkSelfPermission(downloadFragment.getHostActivity(), "android.permission.READ_MEDIA_IMAGES") == 0) {
                                    downloadFragment.loadMedia();
                                }
                            } else {
                                Activity hostActivity = downloadFragment.getHostActivity();
                                String tag = MediaUtils.TAG;
                                if (androidx.core.content.ContextCompat.checkSelfPermission(hostActivity, "android.permission.READ_MEDIA_VIDEO") == 0) {
                                    downloadFragment.loadMedia();
                                }
                            }
                        } else {
                            Activity hostActivity = downloadFragment.getHostActivity();
                            String tag = MediaUtils.TAG;
                            if (androidx.core.content.ContextCompat.checkSelfPermission(hostActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0
                                    && androidx.core.content.ContextCompat.checkSelfPermission(hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                                downloadFragment.loadMedia();
                            }
                        }
                        // This runs after the permission branch whatever its outcome, so the flag
                        // is cleared whenever the result is true.
                        AppState.emptyState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                // Every selector outside 1 to 3 lands here and does nothing.
                return Unit.INSTANCE;
        }
    }
}
