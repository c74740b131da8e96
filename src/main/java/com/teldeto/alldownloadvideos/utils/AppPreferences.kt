/*
 * Wraps one private SharedPreferences file that holds app flags: dark mode, purchase state, rating
 * and submission flags, ad-related flags, a last-screen-open timestamp and grid layout choices.
 * Each setter writes through edit() and apply(), so the in-memory value changes at once while the
 * disk write is queued in the background. Getters return a default when a key is absent: false for
 * most flags, and true for the two grid flags. The preferences field is public, so other code can
 * read the same file directly or register change listeners on it.
 */
package com.teldeto.alldownloadvideos.utils

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppPreferences @Inject constructor(app: Context) {

    val preferences: SharedPreferences =
        app.getSharedPreferences("ALL_DOWNLOADER_PREF", Context.MODE_PRIVATE)


    fun isDarkMode(): Boolean = preferences.getBoolean("isDarkMode", false)

    fun setDarkMode(status: Boolean) {
        val prefs = preferences.edit()
        prefs.putBoolean("isDarkMode", status)
        prefs.apply()
    }

    fun setAppPurchased(status: Boolean) {
        val prefs = preferences.edit()
        prefs.putBoolean("isAppPurchased", status)
        prefs.apply()
    }

    /**
     * Only ever stores false; this class has no setter that writes true for this key, and the same
     * holds for the splash inter-ad key below.
     */
    fun resetFirstTimeSplashOpenAd() {
        val prefs = preferences.edit()
        prefs.putBoolean("isFirstTimeSplashOpenAd", false)
        prefs.apply()
    }

    fun resetFirstTimeSplashInterAd() {
        val prefs = preferences.edit()
        prefs.putBoolean("isFirstTimeSplashInterAd", false)
        prefs.apply()
    }

    fun setUserRated(status: Boolean) {
        val prefs = preferences.edit()
        prefs.putBoolean("KEY_USER_RATED", status)
        prefs.apply()
    }

    fun setSubmitted(status: Boolean) {
        val prefs = preferences.edit()
        prefs.putBoolean("isSubmitted", status)
        prefs.apply()
    }

    fun setLastScreenOpenTime(time: Long) {
        val prefs = preferences.edit()
        prefs.putLong("lastScreenOpenTime", time)
        prefs.apply()
    }

    fun setStopOpenAppAd(status: Boolean) {
        val prefs = preferences.edit()
        prefs.putBoolean("stopOpenAppAd", status)
        prefs.apply()
    }


    fun isAppPurchased(): Boolean = preferences.getBoolean("isAppPurchased", false)

    /** The browser's address field suggests visited pages; no screen writes the key, so it stays off. */
    val isHistorySuggestionsEnabled: Boolean
        get() = preferences.getBoolean("isHistorySuggestionsEnabled", false)

    val isKeySetForPrivate: Boolean
        get() = preferences.getBoolean(
            "isKeySetForPrivate", false
        )

    /**
     * Defaults to true, so the grid layout is shown until false is stored. The setter calls
     * apply(), so the change is visible immediately but saved asynchronously.
     */
    var isGridWS: Boolean
        get() = preferences.getBoolean(
            "isGridWS", true
        )
        set(value) = preferences.edit().putBoolean("isGridWS", value).apply()

    fun isGridDownload(): Boolean =
        preferences.getBoolean(
            "isGridDownload", true
        )

}
