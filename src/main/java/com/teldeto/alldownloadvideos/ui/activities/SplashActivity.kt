/*
 * Runs the launch screen. It resets ad controllers and cached ads left by earlier launches, clears
 * the cache directory, and starts a billing query that updates the stored purchased flag. It then
 * waits for WebView readiness and ad consent before calling loadAdsAndProceed. That method does
 * its work once per activity instance: it installs a remote-config callback that fills the
 * progress bar and loads either an interstitial or an app-open ad, and either path ends in
 * navigateNext through the controller's result listener. navigateNext, guarded by hasProceeded,
 * picks the next screen from preferences and finishes this activity, while onPause and onResume
 * suspend and reschedule the ad step.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.teldeto.alldownloadvideos.AppClass
import com.teldeto.alldownloadvideos.initMobileSdk
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialResultListener
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialSplashLoadHandler
import com.teldeto.alldownloadvideos.ads.openAd.AppOpenAdController
import com.teldeto.alldownloadvideos.ads.openAd.AppOpenLoadCallback
import com.teldeto.alldownloadvideos.ads.openAd.ShowOpenAdAction
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.WebViewInstaller
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import ads.AdConfig
import ads.InterstitialAdManager
import analytics.AnalyticsLogger
import com.android.billingclient.api.BillingResult
import billing.BillingCallbacks
import billing.BillingManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProgressCardBinding
import splash.config.ConfigLoadCallback
import splash.config.RemoteConfigManager2
import remoteconfig.RemoteConfigUpdateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), BillingCallbacks {
    /**
     * The binding is built on first read, which is setContentView in onCreate, and every later
     * read from callbacks gets that same instance.
     */
    private val viewBinding by AdConfig.createUnsafeLazy { ProgressCardBinding.inflate(layoutInflater) }
    private val binding: ProgressCardBinding get() = viewBinding

    /**
     * Paused in onPause and resumed in onResume, but only while the ad phase is running and the
     * bar has not been completed.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * Set by the first run of the config callback; blocks a second ad load and enables the pause
     * and resume handling.
     */
    private var hasStartedAds: Boolean = false
    /**
     * Guards navigateNext so that a second result from either ad controller cannot start another
     * screen.
     */
    private var hasProceeded: Boolean = false
    private var initialAdChecked: Boolean = false
    /**
     * One-shot guard for loadAdsAndProceed, which is reached from the WebView check, the consent
     * flow and the purchased path.
     */
    private var adsRequested: Boolean = false
    /**
     * Both progress flags are set in setProgressComplete. progressFinished is written before the
     * early return, so it is true after any call.
     */
    private var progressCompleted: Boolean = false
    private var progressFinished: Boolean = false

    @Inject
    lateinit var appOpenAdlSplashController: AppOpenAdController

    @Inject
    lateinit var checkWebViewUtil: WebViewInstaller

    @Inject
    lateinit var fireBaseFetch: RemoteConfigManager2

    /**
     * Created in onCreate. handlePurchase dereferences it with !!, so billing callbacks must not
     * arrive before onCreate has run.
     */
    private var billingManager: BillingManager? = null
    /**
     * Aliases for members inherited from the base activity, read again on each access.
     */
    private val appPreferences get() = pref
    private val currentActivity get() = activityContext
    private val interstitialController get() = interstitialSplashController
    private val consentManager get() = googleMobileAdsConsentManager

    // Register the launcher
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Whatever result comes back, the WebView check runs again in retry mode.
        checkWebViewAndProceed(true)
    }

    override fun updateContent() {}

    /**
     * Once the WebView is ready, startup moves on to loading ads. If the check throws, it moves on
     * right away, so a broken check never stalls the launch. Repeated calls are absorbed by the
     * adsRequested guard.
     */
    fun checkWebViewAndProceed(retry: Boolean) {
        try {
            checkWebViewUtil.checkWebViewAndLaunch(
                retry,
                object : WebViewInstaller.WebViewCallback() {
                    override fun onReady() {
                        loadAdsAndProceed()
                    }
                },
                activityResultLauncher
            )
        } catch (ignored: Exception) {
            loadAdsAndProceed()
        }
    }

    override fun onBillingError(response: BillingResult) {}

    override fun showPurchaseDetails(response: BillingResult) {}

    /**
     * A null list and an empty list both leave the stored purchase state untouched. Each reported
     * purchase is passed to handlePurchase, which alone can set the flag.
     */
    override fun showProducts(purchases: ArrayList<Purchase>?) {

        if (purchases != null) {
            if (purchases.isEmpty()) {
                // No purchases reported: leave the purchase state unchanged
            } else {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }

            }
        } else {
            // Ambiguous case: do not change isAppPurchased
            Log.d("Billing", "No subscription found, not updating purchase state yet")
        }
    }

    /**
     * A cancelled or failed purchase stores false, overwriting any earlier true.
     */
    override fun onBillingCancelled() {
        appPreferences.setAppPurchased(false)
    }

    override fun onPurchaseFailed() {
        appPreferences.setAppPurchased(false)
    }

    override fun onItemAlreadyOwned() {
        // Item is already purchased, so update the purchase state
        appPreferences.setAppPurchased(true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Configure products
        val inAppProducts = ArrayList<String>().apply {
            add("com.teldeto.alldownloadvideos")
            add("one_time_purchase_v_download")
        }
        val subscriptionProducts = ArrayList<String>().apply {
            add("yearly_subscription_v_download")
            add("monthly_subscription_v_download")
        }

        billingManager = BillingManager(
            currentActivity,
            this,
            inAppProducts,
            subscriptionProducts
        )

        appPreferences.setStopOpenAppAd(false)

        // Transparent bars with light icons, since both light-appearance flags are false. Bars
        // hidden by a swipe reappear only temporarily.
        window.apply {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
            show(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        AnalyticsLogger.logEvent("splash_scr_launch")
        val prefs = appPreferences.preferences
        val sortEditor = prefs.edit()
        // The stored sort position is reset to 0 on every launch. apply writes it in the
        // background.
        sortEditor.putInt("sortPosNew", ZERO_VALUE)
        sortEditor.apply()
        try {
            // The cache directory is emptied on the IO dispatcher so the main thread is not
            // blocked. Any error is swallowed, and the job is tied to this activity's lifecycle.
            this@SplashActivity.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val d = cacheDir

                    if (d.exists()) MediaUtils.deleteRecursively(d)
                } catch (ignored: Exception) {
                }

            }
        } catch (e: Exception) {
            // Ignore exception
        }

        // Reset ad state for a new splash launch
        val interstitial = interstitialController
        // The controllers outlive this activity, so fields from a previous launch are reset here.
        // A pending timeout is cancelled only when it is flagged as running, and the flag is
        // cleared afterwards.
        interstitial.interstitialAd = null
        interstitial.pendingCallback = null
        interstitial.canLoad = true
        interstitial.disabled = false
        interstitial.adShown = false
        if (interstitial.timeoutRunning) {
            interstitial.cancelDelayedTask()
        }
        interstitial.timeoutRunning = false

        val appOpen = appOpenAdlSplashController
        appOpen.appOpenAd = null
        appOpen.lifecycleCallback = null
        appOpen.canLoad = true
        appOpen.loadingFlag = false
        if (appOpen.waitingForStart) {
            appOpen.cancelDelayedTask()
        }
        appOpen.waitingForStart = false

        // Release cached native and interstitial ads
        for (entry in InterstitialAdManager.loadedListeners) {
            val loader = entry.controller
            try {
                loader.nativeAd?.destroy()
                loader.nativeAd = null
                loader.adCallback = null
                loader.isDestroyed = true
            } catch (ignored: Exception) {
            }
        }
        InterstitialAdManager.loadedListeners.clear()
        // Queued interstitial loaders are detached the same way, and then the queue is emptied.
        for (entry in InterstitialAdManager.interstitialQueue) {
            val loader = entry.controller
            try {
                loader.interstitialAd = null
                loader.isDestroyed = true
            } catch (ignored: Exception) {
            }
        }
        InterstitialAdManager.interstitialQueue.clear()

        MediaUtils.applyDefaultLayer(binding.root)

        // Several paths below may call loadAdsAndProceed. Only the first call does any work, so
        // the WebView check, the consent result and the purchased shortcut race safely.
        checkWebViewAndProceed(false)
        if (appPreferences.isAppPurchased()) {
            loadAdsAndProceed()
        } else {
            // Collect consent state
            lifecycleScope.launch {
                // Every consent state emitted triggers the load attempt. collectLatest drops a
                // slower earlier handler when a new state arrives.
                consentManager.consentFlow.collectLatest {
                    loadAdsAndProceed()
                }
            }

            // Check consent status if not already done
            if (!initialAdChecked) {
                initialAdChecked = true
                // Online and not purchased: consent is requested, and startup continues
                // immediately if consent information already allows ads, otherwise it waits for
                // consentFlow. Offline: startup continues without asking.
                if (!appPreferences.isAppPurchased() && internetController.isOnline()) {
                    consentManager.requestConsent(currentActivity)
                    if (consentManager.consentInformation.canRequestAds()) loadAdsAndProceed()
                } else {
                    loadAdsAndProceed()
                }
            }
        }
    }

    /**
     * Only one of three product ids counts. Pending purchases are skipped. An unacknowledged
     * purchase sets the flag only after the acknowledge call returns OK, while an acknowledged one
     * sets it at once. Example: a purchase listing the yearly id with isAcknowledged false
     * triggers acknowledgePurchase, and an OK response stores true. A null purchase does nothing.
     */
    fun handlePurchase(purchase: Purchase?) {
        purchase?.let {
            for (sku in it.products) {
                if ("com.teldeto.alldownloadvideos" == sku
                    || "yearly_subscription_v_download" == sku
                    || "monthly_subscription_v_download" == sku
                ) {
                    if (it.purchaseState == Purchase.PurchaseState.PENDING) {
                        continue
                    }
                    if (!it.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(it.purchaseToken)
                            .build()
                        // The acknowledge callback runs once for each matching id, so a purchase
                        // listing two matching ids issues two acknowledge requests.
                        billingManager!!.billingClient?.acknowledgePurchase(
                            acknowledgePurchaseParams
                        ) { billingResult ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                appPreferences.setAppPurchased(true)
                            }
                        }
                    } else {
                        appPreferences.setAppPurchased(true)
                    }
                }
            }
        }
    }

    override fun showError(debugMessage: String) {}
    /**
     * A null list is ignored, and each item goes through the same filtering as in showProducts.
     */
    override fun showSubscriptions(purchases: ArrayList<Purchase>?) {
        if (purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>?) {
        if (purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }


    /**
     * Sets up the ads SDK and app-level ad hooks, then waits for remote config before loading the
     * splash ad. The only exit to the next screen is through the listeners placed on the
     * controllers.
     */
    fun loadAdsAndProceed() {
        // Ensure this only runs once per session
        if (adsRequested) {
            return
        }
        adsRequested = true

        (AppClass.instance as AppClass).run {
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                coroutineScope.launch {
                    initMobileSdk(this@run)
                }
            }
        }

        (AppClass.instance as AppClass).run {
            // adsPaused lives on the application, so lifecycle callbacks and the app-open observer
            // are registered once per process, not once per splash launch. Each registration fails
            // independently.
            if (!adsPaused) {
                adsPaused = true
                try {
                    registerActivityLifecycleCallbacks(this)
                } catch (ignored: Exception) {
                }
                try {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenAdManager)
                } catch (ignored: Exception) {
                }
            }
        }

        // Continue once remote config is ready
        fireBaseFetch.splashListener = object : ConfigLoadCallback {
            override fun onConfigLoaded() {
                // Clear the listener
                fireBaseFetch.splashListener = null
                if (!hasStartedAds) {
                    hasStartedAds = true
                    try {
                        AppState.hideView(binding.statusText)
                        // Posted to the bar's view queue, so the 100% state is applied on the main
                        // thread after the current message.
                        binding.progressBar.post { setProgressComplete(this@SplashActivity) }
                    } catch (ignored: Exception) {
                    }
                    // When the flag is true the interstitial path runs, otherwise the app-open
                    // path. Both share the same structure.
                    if (AdConfig.isAppOpenEnabled) {
                        val controller = interstitialController
                        val adActivity = currentActivity
                        val prefs = appPreferences
                        // Any result from the controller leads to navigateNext, which ignores
                        // repeats.
                        controller.pendingCallback = InterstitialResultListener { navigateNext(this@SplashActivity) }
                        controller.timeoutRunning = false
                        controller.canLoad = true
                        controller.interstitialAd = null
                        // Purchased, offline or no consent: no request is made, and failure is
                        // reported after 200 ms so navigation still happens.
                        if (!prefs.isAppPurchased()
                            && internetController.isOnline()
                            && consentManager.consentInformation.canRequestAds()
                        ) {
                            try {
                                // The timeout is started before the load, and canLoad is flipped
                                // off so one launch requests at most one interstitial.
                                if (!controller.timeoutRunning) {
                                    controller.startTimeout()
                                }
                                if (controller.canLoad) {
                                    controller.canLoad = false
                                    // The first splash launch uses its own ad unit
                                    val adUnitId = if (prefs.preferences.getBoolean("isFirstTimeSplashInterAd", true)) {
                                        prefs.resetFirstTimeSplashInterAd()
                                        adActivity.getString(2131952459)
                                    } else {
                                        adActivity.getString(2131952460)
                                    }
                                    InterstitialAd.load(
                                        adActivity,
                                        adUnitId,
                                        AdRequest.Builder().build(),
                                        InterstitialSplashLoadHandler(controller, adActivity)
                                    )
                                }
                            } catch (ignored: Exception) {
                                // Exceptions, out-of-memory errors and missing ad classes during
                                // setup are all reported to the controller as a failed ad.
                                controller.onAdFailed()
                            } catch (ignored: OutOfMemoryError) {
                                controller.onAdFailed()
                            } catch (ignored: NoClassDefFoundError) {
                                controller.onAdFailed()
                            }
                        } else {
                            controller.startDelayedTask(200L) { controller.onAdFailed() }
                        }
                    } else {
                        val controller = appOpenAdlSplashController
                        val adActivity = currentActivity
                        val prefs = appPreferences
                        controller.lifecycleCallback = InterstitialResultListener { navigateNext(this@SplashActivity) }
                        controller.waitingForStart = false
                        controller.loadingFlag = false
                        controller.canLoad = true
                        controller.appOpenAd = null
                        // Same eligibility rule as the interstitial path, but an ineligible launch
                        // waits 2000 ms before reporting failure.
                        if (!prefs.isAppPurchased()
                            && internetController.isOnline()
                            && consentManager.consentInformation.canRequestAds()
                        ) {
                            try {
                                if (!controller.waitingForStart) {
                                    // scheduleDelayedShow runs only when no start is pending,
                                    // which holds after the reset above.
                                    controller.scheduleDelayedShow()
                                }
                                if (controller.canLoad) {
                                    controller.canLoad = false
                                    // The first splash launch uses its own ad unit
                                    val adUnitId = if (prefs.preferences.getBoolean("isFirstTimeSplashOpenAd", true)) {
                                        prefs.resetFirstTimeSplashOpenAd()
                                        adActivity.getString(2131952461)
                                    } else {
                                        adActivity.getString(2131952462)
                                    }
                                    AppOpenAd.load(
                                        adActivity,
                                        adUnitId,
                                        AdRequest.Builder().build(),
                                        AppOpenLoadCallback(controller, adActivity)
                                    )
                                }
                            } catch (ignored: Exception) {
                                controller.onAdFailed()
                            } catch (ignored: OutOfMemoryError) {
                                controller.onAdFailed()
                            } catch (ignored: NoClassDefFoundError) {
                                controller.onAdFailed()
                            }
                        } else {
                            controller.startDelayedTask(2000L) { controller.onAdFailed() }
                        }
                    }
                }
            }
        }

        // Fetch remote config, or continue right away when offline or already fetched
        if (fireBaseFetch.internetController.isOnline() && !fireBaseFetch.isFetched) {
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(5L)
                .build()
            fireBaseFetch.remoteConfig.setConfigSettingsAsync(settings)
            fireBaseFetch.remoteConfig.setDefaultsAsync(2132148233)
            fireBaseFetch.remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task -> fireBaseFetch.onFetchCompleted(task) }
                .addOnCanceledListener { fireBaseFetch.onFetchCancelled() }
                .addOnFailureListener { error -> fireBaseFetch.onFetchFailed(error) }
            fireBaseFetch.remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(fireBaseFetch))
        } else {
            fireBaseFetch.splashListener?.onConfigLoaded()
        }

    }

    /**
     * Both controllers' delayed tasks are cancelled before the activity is torn down.
     */
    override fun onDestroy() {
        interstitialController.cancelDelayedTask()
        appOpenAdlSplashController.cancelDelayedTask()
        super.onDestroy()
    }

    override fun onPause() {
        // Acts only after the ad phase has started and before the progress bar finishes. It flags
        // both controllers so onResume can restart them, and it cancels the pending app-open task.
        if (hasStartedAds && !progressFinished) {
            // Mark ads for reloading once the screen is resumed
            interstitialController.disabled = true
            val appOpen = appOpenAdlSplashController
            appOpen.loadingFlag = true
            appOpen.cancelDelayedTask()

            // Pause progress if not completed and animator is running
            if (!progressCompleted) {
                progressAnimator?.let {
                    if (it.isRunning) {
                        it.pause()
                    }
                }
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Mirrors onPause. A flagged controller is rescheduled 1000 ms after resume, but only if
        // no timer of its own is already waiting, so two shows are never queued.
        if (hasStartedAds && !progressFinished) {
            // Resume progress if not completed and animator is paused
            if (!progressCompleted) {
                progressAnimator?.let {
                    if (it.isPaused) {
                        it.resume()
                    }
                }
            }

            // Restart ad loading if the screen needs it and no timer is running
            val interstitial = interstitialController
            val interstitialActivity = currentActivity
            if (interstitial.disabled) {
                interstitial.disabled = false
                if (!interstitial.timeoutRunning) {
                    interstitial.startDelayedTask(1000L) { interstitial.showOnStart(interstitialActivity) }
                }
            }
            val appOpen = appOpenAdlSplashController
            val appOpenActivity = currentActivity
            if (appOpen.loadingFlag) {
                appOpen.loadingFlag = false
                if (!appOpen.waitingForStart) {
                    appOpen.startDelayedTask(1000L, ShowOpenAdAction(appOpen, appOpenActivity))
                }
            }
        }
    }

    companion object {
        private const val ZERO_VALUE = 0
        
        /**
         * The first result wins. Both controller listeners are dropped so a second result cannot
         * re-enter. A first session goes to the language screen. Otherwise, when the launch flag
         * is set, purchased users go to the main screen and others to the purchase screen, and
         * when it is unset everyone goes to the language screen. This activity finishes in every
         * branch.
         */
        private fun navigateNext(activity: SplashActivity) {
            if (activity.hasProceeded) return
            activity.hasProceeded = true
            activity.interstitialController.pendingCallback = null
            activity.appOpenAdlSplashController.lifecycleCallback = null
            AdConfig.isAdAllowed = true
            if (activity.appPreferences.preferences.getBoolean("isFirstSession", true)) {
                activity.startActivity(
                    Intent(
                        activity.currentActivity,
                        LanguageActivity::class.java
                    ).putExtra("isFromSplash", true)
                )
                activity.finish()
                return
            }

            if (AdConfig.SHOW_MAIN_ON_LAUNCH) {
                if (activity.appPreferences.isAppPurchased()) {
                    activity.startActivity(
                        Intent(
                            activity.currentActivity,
                            MainActivity::class.java
                        )
                    )
                } else {
                    activity.startActivity(
                        Intent(
                            activity.currentActivity,
                            PurchaseActivity::class.java
                        ).putExtra("isFromSplash", true)
                    )
                }
            } else {
                activity.startActivity(
                    Intent(
                        activity.currentActivity,
                        LanguageActivity::class.java
                    ).putExtra("isFromSplash", true)
                )
            }
            activity.finish()
        }

        /**
         * progressFinished is set even on a repeated call, while the bar and text are written only
         * once. ZERO_VALUE plus 100 gives 100, shown as "100%".
         */
        private fun setProgressComplete(activity: SplashActivity) {
            activity.progressFinished = true
            if (activity.progressCompleted) return
            activity.progressCompleted = true
            val progress = ZERO_VALUE + 100
            val statusString = "$progress%"
            activity.binding.progressBar.progress = progress
            activity.binding.statusText.text = String.format("%s", statusString)
        }
    }
}
