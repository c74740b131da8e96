/*
 * Hands a loaded native ad to a BaseNativeAdFragment. It clears adLoading and the loader's
 * callback, then keeps the ad and reports adUnitId to the tracker if the fragment and activity are
 * alive, or destroys the ad otherwise.
 */
package ads.nativead

import com.google.android.gms.ads.nativead.NativeAd
import ads.AdEventTracker

class FragmentAdListener(
    val fragment: BaseNativeAdFragment,
    val loader: NativeAdManager
) : Function2<NativeAd, AdEventTracker?, Unit> {

    override fun invoke(ad: NativeAd, tracker: AdEventTracker?) {
        with(fragment) {
            adLoading = false
            if (!isDetached && !hostActivity.isFinishing && !hostActivity.isDestroyed && !hostActivity.isChangingConfigurations) {
                loader.setCallback(null)
                nativeAd = ad
                tracker?.showAd(adUnitId)
            } else {
                loader.setCallback(null)
                ad.destroy()
            }
        }
    }

}
