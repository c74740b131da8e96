/*
 * A two-argument function whose behaviour depends on kind, with first and second cast differently
 * for each kind. Kind 0 is the banner hand-over callback for a BaseBannerActivity and does the
 * same as the lambda in BannerAdScreen.displayAd: it clears loading and, while the host activity
 * is usable, removes the controller's callback, keeps the AdView and shows the tracker with
 * pageName. Any other kind passes its arguments, cast, to SerializableSaverKt.b.
 */
package ads.banner

import com.google.android.gms.ads.AdView
import ads.AdEventTracker
import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import kotlinx.serialization.KSerializer
import saver.SaverConfiguration

class BannerInvokeAdapter(val kind: Int, val first: Any, val second: Any) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val activity = first as BaseBannerActivity
            val controller = second as BannerAdController
            val view = p1 as AdView
            val tracker = p2 as AdEventTracker?
            activity.loading = false
            if (!activity.hostActivity.isFinishing && !activity.hostActivity.isDestroyed
                && !activity.hostActivity.isChangingConfigurations
            ) {
                controller.adCallback?.onAdShown()
                controller.adCallback = null
                activity.adView = view
                tracker?.showAd(activity.pageName)
            }
            Unit
        }
        else -> SerializableSaverKt.b(first as KSerializer<Any?>, second as SaverConfiguration, p1 as SaverScope, p2)
    }
}
