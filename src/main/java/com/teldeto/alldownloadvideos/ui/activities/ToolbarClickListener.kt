/*
 * Handles button clicks on four screens, choosing by type and casting target to that type's class.
 * Type 0 asks for confirmation before clearing browser history, types 1 and 2 call one method on
 * their activity, type 3 notifies a home listener that may be unset, and any other type goes to
 * ComponentScrollView.a with the view.
 */
package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import android.view.View
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.ui.fragments.WhatsAppStatusFragment
import com.teldeto.alldownloadvideos.utils.DialogCallback

class ToolbarClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                with(target as BrowserHistoryActivity) {
                    AnalyticsLogger.logEvent("browser_hist_delete_all_click")
                    // deleteAll is attached to onCancel while onConfirm is empty, so the history
                    // is cleared only when showConfirmDialog invokes onCancel.
                    dialogUtils.showConfirmDialog(
                        activity = activityContext,
                        cancelable = true,
                        title = getString(2131952675),
                        message = getString(2131951834),
                        txtOk = getString(2131951833),
                        txtNo = getString(2131951774),
                        callback = object : DialogCallback {
                            override fun onConfirm() {}
                            override fun onCancel() = viewModel.deleteAll()
                        }
                    )
                }
            }

            1 -> {
                (target as SocialMediaActivity).updateContent()
            }

            2 -> {
                (target as PurchaseActivity).selectPlan(PurchaseActivity.PurchasePlan.MONTHLY)
            }

            3 -> {
                with(target as WhatsAppStatusFragment) {
                    // goToHomeListener is lateinit; nothing happens while it is unset
                    val listener = try {
                        goToHomeListener
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    // While the listener is unset, both the analytics event and the
                    // onEnabledChanged(false) call are skipped.
                    if (listener != null) {
                        AnalyticsLogger.logEvent("browser_home_btn_click")
                        listener.onEnabledChanged(false)
                    }
                }
            }

            else -> {
                // Any type outside 0 to 3 passes the target and the clicked view to
                // ComponentScrollView.a.
                ComponentScrollView.a(target as ComponentScrollView, view)
            }
        }
    }
}
