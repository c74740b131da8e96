/*
 * Outcome callback for interstitials; lambdas fit because onAdShow has a default.
 */
package com.teldeto.alldownloadvideos.ads.interstitial

fun interface InterstitialResultListener {
    fun onResult(isLoaded: Boolean)
    fun onAdShow() {}
}
