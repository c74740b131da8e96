package bd

import ads.InterstitialAdManager
import androidx.appcompat.app.AppCompatActivity
import com.teldeto.alldownloadvideos.ui.base.BaseActivity
import gd.BackCallback

/**
 * Base of the site web-view screens. Every screen overrides onBackPressed, so back through the
 * base's callback (updateContent) takes that same path.
 */
abstract class BaseTikTokActivity : BaseActivity() {

    private val adHelper = BackAdHelper()

    fun getAdHelper(): BackAdHelper = adHelper

    fun getHostActivity(): AppCompatActivity = activityContext

    override fun updateContent() {
        onBackPressed()
    }

    inner class BackAdHelper {
        /**
         * Shows the back interstitial when enabled and the app is not purchased; callback hears
         * onShown for a shown ad and then onDismissed in every case. Every caller passes false for
         * the last flag, whose other use is not known; it changes nothing here.
         */
        fun showInterstitial(activity: AppCompatActivity, enabled: Boolean, callback: BackCallback, flag: Boolean) {
            if (!enabled || pref.isAppPurchased()) {
                callback.onDismissed()
                return
            }
            InterstitialAdManager.showInterstitialAd(
                activity, interstitialSplashController, internetController, pref,
                "KEY_FOR_SOCIALMEDIA_BACK_INTER", !activity.isFinishing, activityName,
                InterstitialAdManager.showDelayMillis, activityName,
                googleMobileAdsConsentManager
            ) { shown ->
                if (shown) callback.onShown()
                callback.onDismissed()
            }
        }
    }
}
