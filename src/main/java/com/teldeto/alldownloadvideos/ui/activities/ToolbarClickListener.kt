package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import android.view.View
import androidx.datastore.core.b_2
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.ui.fragments.WhatsAppStatusFragment

/**
 * `type` picks the branch, and `target` must be the class that branch casts to.
 */
class ToolbarClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                with(target as BrowserHistoryActivity) {
                    AnalyticsLogger.logEvent("browser_hist_delete_all_click")
                    // This click only logs and shows the confirm dialog. Any further action comes
                    // from the positive callback built from this activity.
                    dialogUtils.showConfirmDialog(
                        host = activityContext,
                        isCancelable = true,
                        title = getString(2131952675),
                        message = getString(2131951834),
                        positiveText = getString(2131951833),
                        negativeText = getString(2131951774),
                        positiveCallback = b_2(this)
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
                    if (listener != null) {
                        // The event is logged only when the listener is set, so clicks before that
                        // are not counted.
                        AnalyticsLogger.logEvent("browser_home_btn_click")
                        listener.goToHome(false)
                    }
                }
            }

            else -> {
                // Every type other than 0–3 lands here, so `target` must be a ComponentScrollView.
                ComponentScrollView.a(target as ComponentScrollView, view)
            }
        }
    }
}
