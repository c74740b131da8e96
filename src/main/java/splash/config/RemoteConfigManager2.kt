/*
 * Keeps one Firebase Remote Config instance and, when a fetch task reports back, copies its values
 * into the static AdConfig fields before telling the waiting splash to go on. No method here
 * starts a fetch; the class only reacts through onFetchCompleted, onFetchCancelled and
 * onFetchFailed. splashListener must be set before one of these runs, or the splash is never told.
 * Only a completed task rewrites AdConfig; cancellation and failure just notify the listener.
 */
package splash.config

import ads.AdConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so isFetched and splashListener are shared by all injection points.
 */
@Singleton
class RemoteConfigManager2 @Inject constructor(
    internetConnection: NetworkHelper
) {

    /**
     * Built on first access and reused for the life of this singleton.
     */
    val remoteConfig: FirebaseRemoteConfig by AdConfig.createUnsafeLazy { FirebaseRemoteConfig.getInstance() }
    /**
     * Set from task.isSuccessful in onFetchCompleted; the cancel and failure paths never touch it,
     * so it keeps its last value there.
     */
    var isFetched: Boolean = false
    /**
     * A single listener slot: setting it again replaces the earlier one, and null means completion
     * is reported to no one.
     */
    var splashListener: ConfigLoadCallback? = null
    val internetController = internetConnection

    /**
     * Whatever the fetch gave, the values in force (the in-app defaults when nothing was
     * fetched) are applied, and the waiting splash goes on.
     */
    fun onFetchCompleted(task: Task<Boolean>) {
        // isSuccessful is false for a task that failed or was cancelled, yet the config is still
        // applied below.
        isFetched = task.isSuccessful
        // Applied before the callback, so AdConfig already holds the new values when the splash
        // resumes.
        applyRemoteConfig(remoteConfig)
        splashListener?.onConfigLoaded()
    }

    /**
     * Unlike onFetchCompleted, this path and onFetchFailed skip applyRemoteConfig, so AdConfig
     * keeps whatever it held before.
     */
    fun onFetchCancelled() {
        splashListener?.onConfigLoaded()
    }

    /**
     * The error is not inspected; the splash is released the same way as on cancellation.
     */
    fun onFetchFailed(error: Exception) {
        splashListener?.onConfigLoaded()
    }

    companion object {

        /**
         * Static, so it can be called with any FirebaseRemoteConfig instance, not only this
         * singleton's. Each getter returns the active value for its key, or the library's static
         * default when the key has none.
         */
        @JvmStatic
        fun applyRemoteConfig(values: FirebaseRemoteConfig) {
            // Each key is copied into the field on its own line; key and field names often differ,
            // so trace a setting by its key string.
            AdConfig.bannerTimeoutMs = values.getLong("SPLASH_TIME")
            AdConfig.nativeTimeoutMs = values.getLong("NATIVE_REFRESH_TIME")

            // Colors are stored as raw strings; nothing here parses or checks them.
            AdConfig.primaryColor = values.getString("ADS_SMALL_CTA_BUTTON_COLOR")
            AdConfig.accentColor = values.getString("ADS_MEDIUM_ATTRIBUTION_COLOR")
            AdConfig.secondaryColor = values.getString("ADS_SMALL_ATTRIBUTION_COLOR")

            AdConfig.lightColor = values.getString("ADS_NATIVE_MEDIUM_BACKGROUND_COLOR")
            AdConfig.darkColor = values.getString("ADS_NATIVE_SMALL_BACKGROUND_COLOR")
            AdConfig.overlayColor = values.getString("ADS_NATIVE_MEDIUM_BACKGROUND_DARK_COLOR")
            AdConfig.shadowColor = values.getString("ADS_NATIVE_SMALL_BACKGROUND_DARK_COLOR")

            AdConfig.nativeEnabled = values.getBoolean("OPEN_AD_ENABLE")
            AdConfig.interEnabled = values.getBoolean("SHOW_INSTANT_OPEN")
            AdConfig.exitNativeEnabled = values.getBoolean("EXIT_NATIVE_ENABLE")
            AdConfig.rewardEnabled = values.getBoolean("NATIVE_REFRESH_ENABLE")

            values.getLong("HOME_CLICK_COUNTER")
            values.getLong("INTERSTITIAL_COMMON_COUNTER")
            AdConfig.retryDelayMs = values.getLong("INTERSTITIAL_LOADING_TIME")
            values.getLong("PREMIUM_SCREEN_APPEAR")

            AdConfig.appOpenFlag = values.getBoolean("INTERSTITIAL_LOADING")
            AdConfig.isAppOpenEnabled = values.getBoolean("SPLASH_INTER_OPEN_AD_ENABLE")

            AdConfig.enableAdLogging = values.getBoolean("NATIVE_APP_LANGUAGE_ENABLE")
            AdConfig.rewardEnabledFlag = values.getBoolean("LANGUAGE_APPLY_INTER_ENABLE")
            AdConfig.enableBannerClick = values.getBoolean("NATIVE_BANNER_ON_BOARDING_ENABLE")
            AdConfig.enableNativeClick = values.getBoolean("NATIVE_BANNER_HOME_ENABLE")
            AdConfig.enableInterClick = values.getBoolean("NATIVE_BANNER_SOCIAL_LINK_ENABLE")
            AdConfig.enableRewardClick = values.getBoolean("NATIVE_SOCIAL_DOWNLOAD_DIALOG_ENABLE")
            AdConfig.enableNativeAdDownloaderScreen = values.getBoolean("NATIVE_BANNER_SOCIAL_TAB_ENABLE")

            AdConfig.useNativeAd = values.getBoolean("NATIVE_BANNER_AB_SHORTS_TAB_ENABLE")
            AdConfig.adLoadingInProgress = values.getBoolean("NATIVE_BANNER_AB_PF_ENABLE")
            AdConfig.showHowToDownloadNative = values.getBoolean("NATIVE_HOW_TO_DOWNLOAD_ENABLE")
            AdConfig.showNativeOnHome = values.getBoolean("NATIVE_SECURITY_ENABLE")
            AdConfig.showInterOnHome = values.getBoolean("NATIVE_BANNER_DOWNLOAD_TAB_ENABLE")

            AdConfig.appOpenTimeout = values.getBoolean("HOME_BAR_INTER_ENABLED")
            // toInt keeps only the low 32 bits, so 3 stays 3 but 4294967301 becomes 5.
            AdConfig.maxAdAttempts = values.getLong("HOME_BAR_CLICK_COUNT").toInt()

            AdConfig.enableInterstitialAd = values.getBoolean("SOCIAL_ITEM_INTER_ENABLED")
            // Kept as a Long, unlike the other click counts, which are narrowed to Int.
            AdConfig.MAX_COUNTER = values.getLong("SOCIAL_ITEM_CLICK_COUNT")

            AdConfig.showBannerAds = values.getBoolean("HOME_DOWNLOAD_INTER_ENABLED")
            AdConfig.bannerRefreshType = values.getLong("HOME_DOWNLOAD_CLICK_COUNT").toInt()

            AdConfig.showNativeAds = values.getBoolean("HISTORY_INTER_ENABLED")
            AdConfig.nativeRefreshType = values.getLong("HISTORY_CLICK_COUNT").toInt()

            AdConfig.showRewardOnHome = values.getBoolean("HISTORY_BANNER_ENABLE")
            AdConfig.showAppOpenOnHome = values.getBoolean("HISTORY_NATIVE_ENABLE")
            AdConfig.showSplashOnHome = values.getBoolean("BANNER_VIDEO_PLAYER_ENABLE")

            AdConfig.showBannerOnDownload = values.getBoolean("BANNER_PIN_ENABLE")
            AdConfig.showNativeOnDownload = values.getBoolean("BANNER_IMAGE_PREVIEW_ENABLE")

            AdConfig.showInterstitialAds = values.getBoolean("SOCIAL_MEDIA_BACK_INTER_ENABLE")
            AdConfig.showRewardAds = values.getBoolean("IMAGE_PREVIEW_BACK_INTER_ENABLE")
            AdConfig.showAppOpenAds = values.getBoolean("BOTTOM_SHEET_DOWNLOAD_INTER_ENABLED")

            AdConfig.appOpenRefreshType = values.getLong("BOTTOM_SHEET_DOWNLOAD_BUTTON_COUNT").toInt()

            AdConfig.showSplashAds = values.getBoolean("MEDIA_LIST_INTER_ENABLED")
            AdConfig.splashRefreshType = values.getLong("MEDIA_LIST_CLICK_COUNT").toInt()
            values.getBoolean("SHOW_PREMIUM_AFTERS_PLASH_24")
            AdConfig.SHOW_MAIN_ON_LAUNCH = values.getBoolean("SHOW_PREMIUM_LANGUAGE_AFTERS_PLASH_AB_TEST")
        }
    }
}
