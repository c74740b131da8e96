/*
 * Loops while the coroutine scope is active, waiting AdConfig.nativeTimeoutMs times 1000
 * milliseconds each round, then switches an attached ad fragment to its cache and rebinds the ad
 * unless one is loading.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import ads.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ads.nativead.BaseNativeAdFragment

suspend fun CoroutineScope.NativeAdRefreshLoop(
    fragment: BaseNativeAdFragment
) {
    while (isActive) {
        delay(AdConfig.nativeTimeoutMs * 1000)
        if (fragment.adAttached) {
            fragment.useCache = true
            if (!fragment.adLoading) {
                fragment.bindAd(true, true)
            }
        }
    }
}
