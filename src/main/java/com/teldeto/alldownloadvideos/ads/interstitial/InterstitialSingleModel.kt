/*
 * Data holder pairing an InterstitialSingleController with a key string.
 */
package com.teldeto.alldownloadvideos.ads.interstitial

data class InterstitialSingleModel(
    val controller: InterstitialSingleController,
    val key: String
)
