package com.teldeto.alldownloadvideos.ui.fragments

import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.StringCallback

/**
 * Routes home-screen tile clicks to their handlers by type string.
 */
class HomeClickListener(
    private val fragment: HomeFragment
) : StringCallback {

    override fun onSelected(clickType: String) {

        // Set before the branch, so every click type, including unknown ones, updates the prefix
        // in lowercase.
        MediaUtils.pathPrefix =
            clickType.lowercase()

        // Stored before dispatch, so the fragment calls below can already read it.
        fragment.clickType = clickType

        // Matching is case-sensitive, so "fb" would fall through to the else branch.
        when (clickType) {

            "FB" -> {
                AnalyticsLogger.logEvent("main_screen_facebook_click")

                // For the four platforms that call openSocialMedia, the analytics event is sent
                // even when the connectivity check fails.
                if (fragment.internetController.showNoInternetDialog(
                        fragment.hostActivity,
                        fragment.dialogUtils
                    )
                ) {
                    fragment.openSocialMedia("FB")
                }
            }

            "Instagram" -> {
                AnalyticsLogger.logEvent("main_screen_instagram_click")

                if (fragment.internetController.showNoInternetDialog(
                        fragment.hostActivity,
                        fragment.dialogUtils
                    )
                ) {
                    fragment.openSocialMedia("Instagram")
                }
            }

            "Twitter" -> {
                AnalyticsLogger.logEvent("main_screen_twitter_click")

                if (fragment.internetController.showNoInternetDialog(
                        fragment.hostActivity,
                        fragment.dialogUtils
                    )
                ) {
                    fragment.openSocialMedia("Twitter")
                }
            }

            "TIKTOK" -> {
                AnalyticsLogger.logEvent("main_screen_tiktok_click")

                if (fragment.internetController.showNoInternetDialog(
                        fragment.hostActivity,
                        fragment.dialogUtils
                    )
                ) {
                    fragment.openSocialMedia("TIKTOK")
                }
            }

            "Daily_Motion" -> {
                AnalyticsLogger.logEvent("main_daily_motion_click")

                // Daily Motion, IMDb and Pinterest skip the connectivity check and go straight to
                // handleSocialClick.
                fragment.handleSocialClick()
            }

            "Imdb" -> {
                AnalyticsLogger.logEvent("main_imdb_click")

                fragment.handleSocialClick()
            }

            "Pinterest" -> {
                AnalyticsLogger.logEvent("main_pinterest_click")

                fragment.handleSocialClick()
            }

            "SUGGEST_WEBSITE" -> {
                AnalyticsLogger.logEvent("Home_suggest_click")

                fragment.dialogUtils.showRenameDialog(
                    fragment.hostActivity
                )
            }

            "WHATS_APP" -> {
                // Both WhatsApp types need storage permission rather than a connection, and
                // pendingClick is raised before the permission check starts.
                fragment.pendingClick = true
                AnalyticsLogger.logEvent("main_wa_status_saver_click")

                fragment.checkStoragePermission()
            }

            "B_WHATS_APP" -> {
                fragment.pendingClick = true
                AnalyticsLogger.logEvent("wa_business_click")

                fragment.checkStoragePermission()
            }

            else -> {
                // Any unlisted type logs no event and reaches handleSocialClick only after the
                // connectivity check passes.
                if (fragment.internetController.showNoInternetDialog(
                        fragment.hostActivity,
                        fragment.dialogUtils
                    )
                ) {
                    fragment.handleSocialClick()
                }
            }
        }
    }
}
