/*
 * Seals onDestroy against further overrides, then runs the base banner teardown that detaches the
 * listener and destroys the ad view.
 */
package com.teldeto.alldownloadvideos.ads.bannerAds

abstract class BaseCollapsableBannerActivity : BaseBannerActivity() {

final override fun onDestroy() {
    if (!activityContext.isFinishing &&
        !activityContext.isDestroyed
    ) {
        activityContext.isChangingConfigurations
    }
    super.onDestroy()
}
}
