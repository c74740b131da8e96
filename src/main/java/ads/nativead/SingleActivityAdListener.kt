/*
 * Hands a loaded native ad to a BaseNativeSingleActivity. It clears adLoading and the loader's
 * callback, then keeps the ad and reports adTag to the tracker while activityContext is not
 * finishing, destroyed or changing configuration.
 */
package ads.nativead

import com.google.android.gms.ads.nativead.NativeAd
import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity
import ads.AdEventTracker

class SingleActivityAdListener(
    val activity: BaseNativeSingleActivity,
    val loader: NativeAdManager
) : Function2<NativeAd, AdEventTracker?, Unit> {

    override fun invoke(ad: NativeAd, tracker: AdEventTracker?) {
        with(activity) {
            adLoading = false
            if (!activityContext.isFinishing && !activityContext.isDestroyed && !activityContext.isChangingConfigurations) {
                loader.setCallback(null)
                nativeAd = ad
                tracker?.showAd(adTag)
            } else {
                loader.setCallback(null)
                // No live activity will show this ad, so it is destroyed here instead of being
                // stored.
                ad.destroy()
            }
        }
    }

}
