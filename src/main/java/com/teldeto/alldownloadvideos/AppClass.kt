/*
 * Sets up the process-wide application: it applies the saved language to the base context,
 * supplies WorkManager with the custom worker factory, and watches activity lifecycles to drive ad
 * flags. onCreate publishes the instance, forces theme mode 1, fills the AppState storage paths on
 * the injected scope, and then registers this object for lifecycle callbacks. Each started or
 * resumed activity becomes currentActivity and sets AdConfig.bannerEnabled. A pause marks an
 * interstitial as showing, and a destroy resets both flags.
 */
package com.teldeto.alldownloadvideos

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Environment
import android.util.Log
import com.google.android.gms.ads.AdActivity
import com.teldeto.alldownloadvideos.ads.openAd.AppOpenAdManager
import com.teldeto.alldownloadvideos.ui.activities.SplashActivity
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.LanguageUtils
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager
import ads.AdConfig
import dagger.hilt.android.HiltAndroidApp
import theme.ThemeHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltAndroidApp
class AppClass : BaseApplication(), Application.ActivityLifecycleCallbacks, androidx.work.Configuration.Provider {
    @Inject
    lateinit var pref: AppPreferences

    @Inject
    lateinit var customWorkerFactory: CustomWorkerFactory

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var appOpenAdManager: AppOpenAdManager

    @Inject
    lateinit var adsController: GoogleMobileAdsConsentManager


    /**
     * If applying the saved language throws, the unmodified base context is attached, so the app
     * still starts in the default locale.
     */
    override fun attachBaseContext(base: Context?) {
        try {
            super.attachBaseContext(LanguageUtils.applySavedLanguage(base))
        }
        catch (e : Exception)
        {
            super.attachBaseContext(base)
        }

    }


    companion object {
        /**
         * Set in onCreate and never cleared, so it is null only before onCreate runs.
         */
        var instance: AppClass? = null
    }


    /**
     * WorkManager reads this when it initializes, so customWorkerFactory must already be injected;
     * a lateinit read before injection throws.
     */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder()
            .setWorkerFactory(customWorkerFactory)
            .build()


    /**
     * Holds the latest started or resumed activity and is cleared only when that same activity is
     * destroyed, so it can point at an activity that is stopped but not destroyed.
     */
    var currentActivity:Activity? = null
    /**
     * Makes applyThemeMode run at most once per process.
     */
    private var themeApplied = false
    var isForeground = false
    var adsPaused = false

    /**
     * On the first run it stores isThemeSet and copies the system night mode into the dark-mode
     * preference; later runs use the stored preference. Dark maps to mode 2 and light to mode 1.
     * Any exception falls back to the stored preference.
     */
    fun applyThemeMode() {
        if (themeApplied) return
        themeApplied = true

        try {
            if (!pref.preferences.getBoolean("isThemeSet", false)) {
                val editor = pref.preferences.edit()
                editor.putBoolean("isThemeSet", true)
                editor.apply()

                // A null resources or configuration gives null here, which takes the light branch.
                val nightMode = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)

                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    pref.setDarkMode(true)
                    ThemeHelper.setThemeMode(2)
                } else {
                    pref.setDarkMode(false)
                    ThemeHelper.setThemeMode(1)
                }
            } else {
                ThemeHelper.setThemeMode(if (pref.isDarkMode()) 2 else 1)
            }
        } catch (e: Exception) {
            ThemeHelper.setThemeMode(if (pref.isDarkMode()) 2 else 1)
        }
    }


    override fun onCreate() {
        super.onCreate()
        instance = this
        Log.d("AppClassTAG", "setupApp: ")

        // Light mode is applied at startup; a later applyThemeMode call replaces it.
        ThemeHelper.setThemeMode(1)

        // Resolve the storage folders used for downloads and converted audio
        coroutineScope.launch {
            // launch returns at once, so onCreate does not wait for these paths; on failure they
            // stay unset and the error is only reported.
            try {
                val folderPath = MediaUtils.cachedTitle
                // If getExternalFilesDir returns null, toString gives the text "null".
                AppState.currentUrl =  applicationContext.getExternalFilesDir(null).toString()
                AppState.currentTitle = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/AllVideoDownloader/"
                AppState.lastUrl = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + "/AllVideoDownloader/VideoToMp3/"
                AppState.lastTitle = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/AllVideoDownloader/"

            } catch (e: Exception) {
                // Both exceptions and OutOfMemoryError from reporting are swallowed, so crash
                // reporting cannot break startup.
                try {
                    FirebaseCrashlytics.getInstance().recordException(Exception("createFolders exc-: ${e.message}"))
                } catch (_: Exception) {

                }catch (_: OutOfMemoryError){

                }
            }

        }

        registerActivityLifecycleCallbacks(this)

    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("12345678", "onActivityDestroyed: ")
        // An identity check, so destroying an older activity does not clear a newer one.
        if (currentActivity === activity) currentActivity = null
        AdConfig.bannerEnabled = true
        AdConfig.interstitialShowing = false

    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("12345678", "onActivityPaused: ")
        // Any pause, including a full-screen ad covering the activity, sets this until the next
        // start, resume or destroy.
        AdConfig.interstitialShowing = true
    }

    override fun onActivityResumed(activity: Activity) {
        AdConfig.interstitialShowing = false
        currentActivity = activity
        // Banners are off for the ad activity, the splash screen and the purchase screen, and on
        // for every other activity.
        AdConfig.bannerEnabled = !(activity is AdActivity || activity is SplashActivity || activity is PurchaseActivity)


    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d("12345678", "onActivitySaveInstanceState: ")
    }

    /**
     * Start and resume make the same updates, so the flags are right even before resume.
     */
    override fun onActivityStarted(activity: Activity) {
        AdConfig.interstitialShowing = false

        currentActivity = activity
        AdConfig.bannerEnabled = !(activity is AdActivity || activity is SplashActivity|| activity is PurchaseActivity)
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("12345678", "onActivityStopped: ")
    }



}
