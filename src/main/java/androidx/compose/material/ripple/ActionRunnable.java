/*
 * Holds one target object and an integer kind so that a single Runnable class can carry several
 * unrelated deferred actions. run() switches on kind, casts target to the type that case expects,
 * and calls into it. The kind and target are only checked against each other when run() executes.
 * A target that does not match its kind fails there with a ClassCastException. Any kind outside 0
 * to 5 falls to the default animation branch.
 */
package androidx.compose.material.ripple;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.media3.exoplayer.audio.DefaultAudioSink;

import com.google.android.material.search.e_2;
import com.mbridge.msdk.config.component.common.network.retry.c_2;
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.util.ThreadUtil;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                RippleHostView.a((RippleHostView) obj);
                return;
            case 1:
                c_2.c((c_2) obj);
                return;
            case 2:
                ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) obj;
                int i2 = ExoPlayerActivity.DEFAULT_POSITION;
                // 8 is View.GONE, so the overlay is hidden and takes no layout space.
                exoPlayerActivity.getBinding().youTubeOverlay.setVisibility(8);
                return;
            case 3:
                VungleThreadPoolExecutor.e((VungleThreadPoolExecutor) obj);
                return;
            case 4:
                ThreadUtil.a((Function0) obj);
                return;
            case 5:
                DefaultAudioSink defaultAudioSink = (DefaultAudioSink) obj;
                // j0 of 300000 or more, say 350000, sets Q0 and resets j0 to 0. At 299999 neither
                // field changes.
                if (defaultAudioSink.j0 >= 300000) {
                    defaultAudioSink.s.this$0.Q0 = true;
                    defaultAudioSink.j0 = 0L;
                    return;
                }
                return;
            default:
                e_2 animationHelper = (e_2) obj;
                View view = animationHelper.c;
                // The view is shifted down by its own full height before g(true) builds the set,
                // so the set starts from that offset.
                view.setTranslationY(view.getHeight());
                AnimatorSet animatorSet = animationHelper.g(true);
                animatorSet.addListener(new com.google.android.material.search.c_2(animationHelper));
                animatorSet.start();
                return;
        }
    }
}
