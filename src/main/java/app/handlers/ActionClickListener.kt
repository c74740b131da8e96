/*
 * Acts as a single click listener for several screens, choosing behaviour by kind and casting
 * target to the matching screen type. Kinds 1 to 4 toggle video playback, apply a language choice
 * behind an optional interstitial ad, share the image currently shown, and start a billing
 * purchase for the selected plan. Kind 0 only performs the cast. Any other kind opens the
 * opened-tabs screen from a browser window. A target whose type does not match its kind makes the
 * cast throw ClassCastException.
 */
package app.handlers

import analytics.AnalyticsLogger
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.media3.ui.PlayerControlView
import ads.AdConfig
import ads.InterstitialAdManager
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.LanguageActivity
import com.teldeto.alldownloadvideos.ui.activities.OpenedTabsActivity
import com.teldeto.alldownloadvideos.ui.activities.SwipeableImagesActivity
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserWindow
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.toast
import kotlin.NoWhenBranchMatchedException

/**
 * kind is matched against literal values, so callers must pass the number that matches the screen
 * they give as target.
 */
class ActionClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> { // PlayerControlView
                val playerControlView = target as PlayerControlView
                // media3's own fullscreen toggle (its state is private); no screen uses kind 0.
            }
            1 -> { // ExoPlayerActivity
                val activity = target as ExoPlayerActivity
                // The player is read through a nullable helper, so a missing helper is treated the
                // same as a missing player.
                val player = activity.exoPlayerHelper?.player
                // With no player, a click calls preparePlayer instead of toggling playback.
                if (player != null) {
                    if (player.isPlaying) {
                        activity.pausePlayback()
                    } else {
                        activity.resumePlayback()
                    }
                } else {
                    activity.preparePlayer()
                }
            }
            2 -> { // LanguageActivity
                val activity = target as LanguageActivity
                // The ad path runs only when interstitials are enabled and none is already
                // showing; saveLocale is handed to the ad manager as the trailing lambda, and
                // otherwise it runs directly.
                if (AdConfig.showInterstitialAds && !AdConfig.interstitialShowing) {
                    InterstitialAdManager.showInterstitialAdOnSplash(
                        activity.activityContext,
                        activity.interstitialSplashController,
                        activity.internetController,
                        activity.pref,
                        "KEY_FOR_LANGUAGE_APPLY",
                        AdConfig.rewardEnabledFlag,
                        "Language_apply",
                        activity.googleMobileAdsConsentManager
                    ) { activity.saveLocale() }
                } else {
                    activity.saveLocale()
                }
            }
            3 -> { // SwipeableImagesActivity
                val activity = target as SwipeableImagesActivity
                val defaultPage = SwipeableImagesActivity.companionMarker
                // The share event is logged before the bounds check, so it is recorded even when
                // nothing is shared.
                AnalyticsLogger.logEvent("IMAGE_SWIPE_SHARE_BTN")
                // Shares only when currentIndex is below the list size; with three photos and
                // index 3, the click only logs.
                if (activity.photosList.size > activity.currentIndex)
                    MediaUtils.startShareIntent(
                        activity.activityContext,
                        activity.photosList[activity.currentIndex].fileUri,
                        "image/*"
                    )
            }
            4 -> { // PurchaseActivity
                val activity = target as PurchaseActivity

                // Determine which product and if it's a subscription
                val productDetails: ProductDetails?
                val checkSubscription: Boolean
                // Ordinals map 0 to the one-time product, 1 to monthly and 2 to yearly; only the
                // last two are flagged as subscriptions, and any other ordinal throws
                // NoWhenBranchMatchedException.
                when (activity.selectedPlan.ordinal) {
                    0 -> {
                        productDetails = activity._oneTimeRemoveAds
                        checkSubscription = false
                    }
                    1 -> {
                        productDetails = activity._monthlyProductDetail
                        checkSubscription = true
                    }
                    2 -> {
                        productDetails = activity._yearlyProductDetail
                        checkSubscription = true
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Validate state and launch flow
                val billingProcess = activity.billingProcess
                // Three checks run in order before launching: the billing process exists, its
                // client exists and is ready, and the product details are loaded; each failure
                // only shows a toast.
                if (billingProcess == null) {
                    activity.toast("Billing Process not ready yet")
                } else {
                    // Make sure billing client is ready
                    val ready = billingProcess.billingClient
                    // A client that exists but is not ready gets the same toast as a missing
                    // billing process.
                    if (ready != null && ready.isReady) {
                        if (productDetails != null) {
                            // The token stays null when the product has no subscription offers,
                            // and then no offer token is set on the builder.
                            if (checkSubscription) {
                                // Subscriptions use the offer token of the first offer
                                val token = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                                // Build params and launch subscription purchase directly
                                run {
                                    val detailsParamsList = listOf(
                                        run {
                                            val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                                            builder.setProductDetails(productDetails)
                                            // setProductDetails takes the one-time offer's token itself
                                            // A non-empty token from the first offer replaces the
                                            // value taken from productDetails.a(). With no offer,
                                            // that earlier value stays.
                                            if (token != null && token.isNotEmpty()) {
                                                if (TextUtils.isEmpty(token)) throw IllegalArgumentException(
                                                    "offerToken can not be empty"
                                                )
                                                builder.setOfferToken(token)
                                            }
                                            java.util.Objects.requireNonNull(
                                                productDetails,
                                                "ProductDetails is required for constructing ProductDetailsParams."
                                            )
                                            val comp = builder.build()
                                            comp
                                        }
                                    )
                                    // The flow takes a single product entry, copied into a new
                                    // ArrayList before it goes to the builder.
                                    val b1 = BillingFlowParams.newBuilder()
                                    b1.setProductDetailsParamsList(ArrayList(detailsParamsList))
                                    val final = b1.build()
                                    // The launch uses the billing process's own activity and reads
                                    // its client again; if that client is null here, the safe call
                                    // skips the launch.
                                    billingProcess.billingClient?.launchBillingFlow(billingProcess.activity, final)
                                }
                            } else {
                                // In-app purchase
                                val paramsList = listOf(
                                    run {
                                        // In-app purchases build the same single-entry list
                                        // without any offer token.
                                        val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                                        builder.setProductDetails(productDetails)
                                        // setProductDetails takes the one-time offer's token itself
                                        java.util.Objects.requireNonNull(
                                            productDetails,
                                            "ProductDetails is required for constructing ProductDetailsParams."
                                        )
                                        val comp = builder.build()
                                        comp
                                    }
                                )
                                val b1 = BillingFlowParams.newBuilder()
                                b1.setProductDetailsParamsList(ArrayList(paramsList))
                                val final = b1.build()
                                billingProcess.billingClient?.launchBillingFlow(billingProcess.activity, final)
                            }
                        } else {
                            // Reached when the selected plan's product details are not yet loaded
                            // into the activity.
                            activity.toast("Product not loaded yet")
                        }
                    } else {
                        activity.toast("Billing Process not ready yet")
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 4 lands here, negatives included; the tabs screen starts
                // through the window's activity launcher, so any result comes back through that
                // launcher.
                val browserWindow = target as BrowserWindow
                val i = Intent(browserWindow.requireContext(), OpenedTabsActivity::class.java)
                browserWindow.activityLauncher.launch(i)
            }
        }
    }
}
