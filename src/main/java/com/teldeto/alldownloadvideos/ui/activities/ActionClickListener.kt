/*
 * Routes clicks from many screens through one View.OnClickListener. The type integer given at
 * construction picks a branch, and target is cast to the class that branch expects, so a
 * mismatched pair throws ClassCastException at click time. Each branch works only on its own
 * target's state, such as search bar visibility, the player's repeat mode, or opening another
 * activity. Types 0 to 8 each have a fixed target class, and any other type falls to the default
 * branch, which needs a ComponentInduceClickView.
 */
package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import android.content.Intent
import android.view.View
import androidx.media3.common.Player
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.search.SearchView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment
import com.teldeto.alldownloadvideos.ui.fragments.downloads.DownloadsFragment as DownloadFragment
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.toast

/**
 * target and type are fixed at construction and the same pair is used on every click; the clicked
 * view is only passed on in the default branch.
 */
class ActionClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                with(target as AllVideosActivity) {
                    with(binding) {
                        // Clearing the query text before hiding the search bar means the bar
                        // reopens empty; the header is shown again in its place and the keyboard
                        // is closed for serr.
                        serr.setText("")
                        AppState.setVisibleOrGone(searchbar, false)
                        AppState.setVisibleOrGone(header, true)
                        preferences.hideKeyboard(serr)
                    }
                }
            }

            1 -> {
                with(target as ExoPlayerActivity) {
                    // When the helper or its player is null, the click does nothing and likeFlag
                    // stays unchanged.
                    exoPlayerHelper?.player?.let { player ->
                        if (likeFlag) {
                            likeFlag = false
                            player.setRepeatMode(Player.REPEAT_MODE_OFF)
                            findViewById<ShapeableImageView>(2131362869)!!
                                .setImageResource(2131231181)
                        } else {
                            likeFlag = true
                            player.setRepeatMode(Player.REPEAT_MODE_ONE)
                            findViewById<ShapeableImageView>(2131362869)!!
                                .setImageResource(2131231180)
                        }
                    }
                }

            }

            2 -> {
                with(target as HelpActivity) {
                    // When fromMusicHelp is set the activity only finishes; otherwise launchMain
                    // is called.
                    if (fromMusicHelp) finish() else launchMain()
                }
            }

            3 -> {
                (target as OnlinePlayerActivity).trackBackPress(false)
            }

            4 -> {
                with(target as PurchaseActivity) {
                    AnalyticsLogger.logEvent("Premium_Privacy_btn")
                    // The policy screen opens only while online, with fromPrivacy set to true;
                    // offline, a toast shows string 2131951781 instead. The analytics event is
                    // logged in both cases.
                    if (internetController.isOnline()) {
                        startActivity(
                            Intent(activityContext, PolicyActivity::class.java).putExtra("fromPrivacy", true)
                        )
                    } else {
                        val msg = getString(2131951781)
                        toast(msg)
                    }
                }
            }

            5 -> {
                with(target as DownloadsMainFragment) {
                    try {
                        // The Boolean returned by showNoInternetDialog decides whether the
                        // purchase screen opens; on false nothing else happens.
                        val isPremium = internetController.showNoInternetDialog(hostActivity, dialogUtils)
                        if (isPremium) {
                            AnalyticsLogger.logEvent("download_main_Click_Premium")
                            startActivity(Intent(hostActivity, PurchaseActivity::class.java))
                        }
                    } catch (e: Exception) {
                        // Failures here are ignored
                    }
                }
            }

            6 -> {
                (target as SettingsFragment).hostActivity.finish()
            }

            7 -> {
                with(target as DownloadFragment) {
                    startActivity(Intent(hostActivity, TutorialSettingsActivity::class.java))
                }
            }

            8 -> {
                (target as SearchView).hide()
            }

            else -> {
                // Any type outside 0 to 8 lands here, passing both the target and the clicked view
                // to ComponentInduceClickView.a.
                ComponentInduceClickView.a(target as ComponentInduceClickView, view)
            }
        }
    }
}
