/*
 * Wraps a Boolean lambda as an InterstitialResultListener that also stores each result in
 * AdConfig.consentPending.
 */
package ads

import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialResultListener

class CallbackAdapter(val callback: (Boolean) -> Unit) : InterstitialResultListener {

    override fun onResult(shown: Boolean) {
        callback(shown)
        AdConfig.consentPending = shown
    }
}
