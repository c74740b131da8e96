/*
 * Click listener for two settings rows, chosen by action at construction: 0 opens the purchase
 * screen, and any other value logs an analytics event and asks for confirmation before clearing
 * the app cache.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import analytics.AnalyticsLogger
import android.view.View
import com.teldeto.alldownloadvideos.R

class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.openPurchase()
            }
            else -> {

                AnalyticsLogger.logEvent("Settings_Click_ClearAppCache")
                try {
                    // Clearing happens only in ClearCacheCallback after the user answers; the
                    // dialog is shown on the fragment's hostActivity.
                    fragment.dialogUtils.showConfirmDialog(
                        fragment.hostActivity,
                        true,
                        fragment.getString(R.string.clear_app_cache_msg),
                        fragment.getString(R.string.do_you_want_to_clear_cache_storage),
                        fragment.getString(R.string.yes_no_capital),
                        fragment.getString(R.string.no),
                        ClearCacheCallback(fragment)
                    )
                } catch (e: Exception) {
                }
            }
        }
    }
}
