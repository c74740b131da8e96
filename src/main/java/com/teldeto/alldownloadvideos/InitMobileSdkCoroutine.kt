/*
 * Initializes Google Mobile Ads and discards any exception it throws.
 */
package com.teldeto.alldownloadvideos

import com.google.android.gms.ads.MobileAds

suspend fun initMobileSdk(appClass: AppClass) {
    try {
        MobileAds.initialize(appClass)
    } catch (_: Exception) {
    }
}
