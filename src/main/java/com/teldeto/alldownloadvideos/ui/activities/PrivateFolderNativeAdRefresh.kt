package com.teldeto.alldownloadvideos.ui.activities

import ads.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Refreshes the native ad on a timer for as long as the given scope is active.
 */
class PrivateFolderNativeAdRefresh(private val host: PrivateFolderActivity) {
    suspend fun run(tickerScope: CoroutineScope) {
        while (tickerScope.isActive) {
            // The wait comes before each check, so the first refresh happens only after one full
            // interval.
            delay(AdConfig.nativeTimeoutMs * 1000L)
            if (host.showAd) {
                host.refreshOnly = false
                // A refresh is skipped while a load is still running; refreshOnly is cleared
                // either way.
                if (!host.adLoading) {
                    host.refreshAd(true)
                }
            }
        }
    }
}
