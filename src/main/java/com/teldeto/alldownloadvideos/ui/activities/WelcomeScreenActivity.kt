/*
 * Welcome screen that loads a native ad into adFrame and sends every button press to proceed.
 * proceed opens MainActivity, first showing an interstitial when one is loaded and none is already
 * on screen. The current position goes to MainActivity as the position extra, and this activity
 * finishes after starting it.
 */
package com.teldeto.alldownloadvideos.ui.activities

import ad.BaseAdActivity
import analytics.AnalyticsLogger.logEvent
import android.content.Intent
import android.os.Bundle
import config.welcomeInterEnabled
import config.welcomeNativeEnabled
import databinding.WelcomeScreenBinding

class WelcomeScreenActivity : BaseAdActivity() {
    lateinit var binding: WelcomeScreenBinding
    var position = 0
    override fun proceed() {
        // The value is copied at press time, so the ad callback opens MainActivity with it.
        val i = position
        // If an ad is already showing or no interstitial is loaded, MainActivity opens at once.
        // Otherwise openMainActivity is handed to showInterstitial as its callback.
        if (!adManager().isAdShowing && adManager().interstitialAd != null) {
            adManager().showInterstitial(activity(), "WELCOME", welcomeInterEnabled) { openMainActivity(i) }
        } else {
            openMainActivity(i)
        }
    }

    fun openMainActivity(i: Int) {
        logEvent("request_main")
        // Marks that main is opening and requests a new ad load before this screen closes.
        adManager().openingMain = true
        adManager().loadAd()
        startActivity(Intent(this, MainActivity::class.java).putExtra("position", i))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "welcome_screen"
        activityName = "WelcomeScreenActivity"
        super.onCreate(savedInstanceState)
        binding = WelcomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        val tag = welcomeNativeEnabled
        val adFrame = binding.adFrame
        loadNativeAd(
            "native_key_for_welcome",
            tag,
            adFrame,
            false,
            1,
            "Welcome_screen"
        )


        // The skip, next, start and back buttons all lead to the same proceed step.
        binding.skipButton.setOnClickListener { proceed() }
        binding.nextButton.setOnClickListener { proceed() }

        binding.startButton.setOnClickListener { proceed() }


        binding.backButton.setOnClickListener { proceed() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
