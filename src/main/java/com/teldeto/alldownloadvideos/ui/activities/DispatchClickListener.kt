/*
 * Handles clicks for several screens in one listener, where type chooses a branch and target and
 * extra are cast to that branch's pair of objects. Branches either leave values in shared AppState
 * or MediaUtils fields and then finish the activity, forward a history item to its adapter, submit
 * feedback by email, or dismiss a dialog. A wrong type, target and extra combination fails with
 * ClassCastException on click.
 */
package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import com.teldeto.alldownloadvideos.ui.adapters.HistoryAdapter
import com.teldeto.alldownloadvideos.ui.adapters.OpenedTabsAdapter
import com.teldeto.alldownloadvideos.ui.fragments.FeedbackFragment
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.DialogHelper
import com.teldeto.alldownloadvideos.utils.MediaUtils
import app.binding.CheckBoxFormBinding

class DispatchClickListener(private val type: Int, private val target: Any, private val extra: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Only the four listed strings set MediaUtils.cachedTitle, each to that same
                // string; any other value, including null, leaves the previous title in place, yet
                // isReady is still set and the activity still finishes.
                val socialType = target as String?
                val site = extra as SocialMediaActivity
                with(site) {
                    when (socialType) {
                        "FB" -> MediaUtils.cachedTitle = "FB"
                        "Twitter" -> MediaUtils.cachedTitle = "Twitter"
                        "Instagram" -> MediaUtils.cachedTitle = "Instagram"
                        "TIKTOK" -> MediaUtils.cachedTitle = "TIKTOK"
                    }
                    MediaUtils.isReady = true
                    finish()
                }
            }

            1 -> {
                val holder = target as HistoryAdapter.HistoryItemViewHolder
                val adapter = extra as HistoryAdapter
                // bindingAdapterPosition is NO_POSITION while the holder is unbound, and the
                // itemCount check drops a click on a list that shrank in the meantime.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    if (pos < adapter.itemCount) {
                        AnalyticsLogger.logEvent("browser_hist_item_click")
                        // The adapter and the clicked row's id are passed to
                        // HistoryAdapter.returnHistoryItem.
                        HistoryAdapter.returnHistoryItem(adapter, (adapter.getItem(pos) as HistoryTable).id)
                    }
                }
            }

            2 -> {
                val holder = target as OpenedTabsAdapter.OpenedTabViewHolder
                val adapter = extra as OpenedTabsAdapter
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    // The item is read as nullable, so a null table still sets
                    // AppState.openedTabDao to null and sends KEY_URL as null.
                    val table = adapter.getItem(pos) as TabsTable?
                    val host = adapter.activity
                    // Set before setResult and finish, so the value is already stored when the
                    // result is delivered.
                    AppState.openedTabDao = table
                    val intent = Intent()
                    // The caller gets RESULT_OK with "shouldOpenTab" and reads the tab from
                    // AppState.openedTabDao.
                    intent.putExtra("shouldOpenTab", true)
                    intent.putExtra("KEY_URL", table?.webUrl)
                    host.setResult(Activity.RESULT_OK, intent)
                    host.finish()
                }
            }

            3 -> {
                val frag = target as FeedbackFragment
                val bx = extra as CheckBoxFormBinding
                with(frag) {
                    // isChecked selects the rule: when set, the free-text field must be non-blank
                    // and its text is added to selectedOptions; otherwise at least one selected
                    // option is needed. A failed check shows a toast and sends nothing.
                    if (isChecked) {
                        if (bx.inputField.text.toString().trim().isEmpty()) {
                            MediaUtils.showCustomToast(hostActivity, 2131952637)
                        } else {
                            // The untrimmed text is stored, so leading and trailing spaces reach
                            // the email; each option becomes its own line in emailBody, and !!
                            // throws if emailBody is null.
                            selectedOptions.add(bx.inputField.text.toString())
                            selectedOptions.forEach { emailBody!!.append(it).append("\n") }
                            // The submitted flag is saved before sendEmail is called, so it stays
                            // set even if sendEmail throws.
                            pref.setSubmitted(true)
                            sendEmail(emailBody.toString())
                        }
                    } else {
                        if (selectedOptions.isEmpty()) {
                            MediaUtils.showCustomToast(hostActivity, 2131952480)
                        } else {
                            selectedOptions.forEach { emailBody!!.append(it).append("\n") }
                            pref.setSubmitted(true)
                            sendEmail(emailBody.toString())
                        }
                    }
                }
            }

            else -> {
                with(target as DialogHelper) {
                    // Any other type dismisses the DialogHelper's alertDialog, with extra as the
                    // owning Activity.
                    DialogHelper.dismissAlertDialog(extra as Activity, alertDialog)
                }
            }
        }
    }
}
