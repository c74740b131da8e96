/*
 * Provides a Hilt-injected base activity that localizes its context, applies the theme mode,
 * routes back presses to analytics and updateContent, and may start the ads consent request.
 * attachBaseContext wraps the incoming context with the saved language before onCreate runs.
 * onCreate applies the theme before super.onCreate, then sets activityContext, registers the back
 * callback and, when the conditions allow, collects the consent flow and requests consent.
 * Subclasses supply updateContent, which both trackBackPress and the default onDone call.
 */
package com.teldeto.alldownloadvideos.ui.base

import analytics.AnalyticsLogger
import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.teldeto.alldownloadvideos.AppClass
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialSplashController
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.DialogHelper
import com.teldeto.alldownloadvideos.utils.LanguageUtils
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
abstract class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var pref: AppPreferences

    @Inject
    lateinit var dialogUtils: DialogHelper

    @Inject
    lateinit var internetController: NetworkHelper

    @Inject
    lateinit var interstitialSplashController: InterstitialSplashController

    @Inject
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    lateinit var activityContext: AppCompatActivity

    abstract fun updateContent()

    val analyticsPrefix: String = ""
    var activityName: String = ""
    var browserOpened: Boolean = false


    /**
     * Back presses from the dispatcher callback (true) log "_brows_onbackpress" when browserOpened
     * is set and AppState.currentTabIndex is 0, and "_onbackpress" otherwise. Calls with false log
     * "_back". Every path then calls updateContent.
     */
    fun trackBackPress(fromGesture: Boolean) {
        if (fromGesture) {
            if (browserOpened && AppState.currentTabIndex == 0) {
                AnalyticsLogger.logEvent("${analyticsPrefix}_brows_onbackpress")
            } else {
                AnalyticsLogger.logEvent("${analyticsPrefix}_onbackpress")
            }
        } else {
            AnalyticsLogger.logEvent("${analyticsPrefix}_back")
        }
        updateContent()
    }

    /**
     * Final, so subclasses cannot change localization. A null newBase passes null to super, and if
     * applying the saved language throws, the unlocalized context is attached instead.
     */
    final override fun attachBaseContext(newBase: Context?) {
        try {
            val localizedContext = newBase?.let { LanguageUtils.applySavedLanguage(it) }
            super.attachBaseContext(localizedContext)
        } catch (e: Exception) {
            super.attachBaseContext(newBase)
        }
    }

    open fun onDone() {
        updateContent()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        (AppClass.instance as AppClass).applyThemeMode()
        super.onCreate(savedInstanceState)
        // Set only after super.onCreate. Reading activityContext earlier throws
        // UninitializedPropertyAccessException.
        activityContext = this


        // An enabled callback replaces the default back behaviour, so a back press does not finish
        // the activity by itself; what happens next depends on updateContent.
        onBackPressedDispatcher.addCallback(activityContext, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                trackBackPress(true)
            }
        })

        // Consent is requested only outside the splash activity, for users without a purchase,
        // when ads cannot yet be requested and the device is online.
        if (this@BaseActivity.activityName != "SplashActivity" && !pref.isAppPurchased() && !googleMobileAdsConsentManager.consentInformation.canRequestAds() && internetController.isOnline()) {
            lifecycleScope.launch {
                launch {
                    // The empty collector only keeps the consent flow active while the activity is
                    // at least STARTED; collectLatest drops work for superseded values.
                    googleMobileAdsConsentManager.consentFlow.flowWithLifecycle(this@BaseActivity.lifecycle, Lifecycle.State.STARTED).collectLatest { }
                }
            }
            googleMobileAdsConsentManager.requestConsent(activityContext)
        }
    }


}
