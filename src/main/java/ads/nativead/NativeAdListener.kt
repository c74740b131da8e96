/*
 * Reacts to ad loader events for a NativeAdManager: a failed load reopens the manager's request
 * gate, drops any held ad and reports onAdHidden, while each impression can start the next load
 * through loadAd using the manager's current adKey.
 */
package ads.nativead

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(
     val autoReload: Boolean,
     val activity: Activity,
    val manager: NativeAdManager
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.canLoad = true
        manager.nativeAd = null
        manager.loadedAdInfo = null
        manager.adCallback?.onAdHidden()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        if (autoReload) {
            manager.loadAd(activity, true, false)
        }
    }
}
