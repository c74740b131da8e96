/*
 * Pairs a shared controller with the placement key used to find it.
 */
package ads.banner

data class BannerSingleModel(val mBannerAdController: BannerAdController,
    val key: String)
