package ads.nativead

import com.google.android.gms.ads.nativead.NativeAd
import ads.AdEventTracker

// Listener for a loaded native ad: target is the NativeAdManager that requested it.
class CallbackAdapter(val target: Any, val argument: Any) : NativeAd.OnNativeAdLoadedListener {

    /**
     * canLoad and the new ad are set before onAdLoaded, so the callback sees the new ad.
     */
    override fun onNativeAdLoaded(newNativeAd: NativeAd) {
        val adUnitId = target as NativeAdManager
        adUnitId.canLoad = true
        adUnitId.nativeAd = newNativeAd
        adUnitId.loadedAdInfo = AdEventTracker().also {
            it.adPlacement = "Native"
        }

        adUnitId.adCallback?.onAdLoaded()

    }

}
