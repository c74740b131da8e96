/*
 * Routes a click to one of four actions by the type code, casting obj to the object that code
 * expects; a mismatched object throws ClassCastException. Type 0 toggles playback in
 * ExoPlayerActivity, 1 shows an interstitial when leaving image preview, 2 refreshes
 * PurchaseActivity, and 3 notifies FeedbackFragment's callback. Any other code does nothing.
 */
package com.teldeto.alldownloadvideos.ui.activities

import ads.AdConfig
import ads.InterstitialAdManager
import android.view.View
import androidx.compose.runtime.a0
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.ui.fragments.FeedbackFragment

class NavigationClickListener(
    val obj: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val thisObject = obj as ExoPlayerActivity
                // exoPlayerHelper is lateinit and may not be set yet
                val adsHelper = try {
                    thisObject.exoPlayerHelper
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // With a player present, the click toggles between pause and resume; with no
                // helper or no player, preparePlayer runs instead.
                if (adsHelper != null && adsHelper.player != null) {
                    if (adsHelper.player?.isPlaying == true) {
                        thisObject.pausePlayback()
                    } else {
                        thisObject.resumePlayback()
                    }
                } else {
                    thisObject.preparePlayer()
                }
            }

            1 -> {
                val host = obj as SwipeableImagesActivity

                // The ad-loading flag comes from AdConfig.showRewardAds, and the result the ad
                // manager passes to the callback is forwarded to a0, built with host and 1.
                InterstitialAdManager.showInterstitialAdOnSplash(
                    activity = host.activityContext,
                    interController = host.interstitialSplashController,
                    internetController = host.internetController,
                    pref = host.pref,
                    screenName = "KEY_FOR_SOCIALMEDIA_BACK_INTER",
                    needToLoad = AdConfig.showRewardAds,
                    fullScreenName = "Image_preview_back",
                    appOpenManager = host.googleMobileAdsConsentManager,
                    callback = { a0(host, 1).invoke(it) }

                )

            }

            2 -> {
                val main = obj as PurchaseActivity
                main.updateContent()
            }

            3 -> {
                val fragment = obj as FeedbackFragment
                val callback = fragment.callback
                // The callback is nullable; when it is null, the click is ignored.
                callback?.onDone()
            }

            else -> {
            }
        }
    }
}
