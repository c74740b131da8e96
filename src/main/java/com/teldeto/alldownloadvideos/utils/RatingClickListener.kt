/*
 * Handles the submit click of a rating dialog and logs the chosen star value first. A rating above
 * 3 opens the app's store listing, sets the flag that stops the open-app ad, and closes the dialog
 * at once. Any other nonzero rating shows a thank-you label and closes the dialog 1300 ms later
 * through the helper's main handler. A rating of zero leaves the dialog open.
 */
package com.teldeto.alldownloadvideos.utils

import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.RatingBinding
import com.teldeto.alldownloadvideos.R

class RatingClickListener(
    private val binding: RatingBinding,
    private val activity: Activity,
    private val helper: DialogHelper,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsLogger.logCustomEvent("Dialog_Click_Rating:" + binding.ratingBar.rating)
        with(binding) {
            if (ratingBar.rating > 3.0f) {
                activity.apply {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.teldeto.alldownloadvideos")
                        )
                    )
                }
                helper.preferences.setStopOpenAppAd(true)
                dialog.dismiss()

            } else if (ratingBar.rating == 0.0f) {
                val message = activity.getString(R.string.please_provide_your_rating)
            } else if (ratingBar.rating > 0 || ratingBar.rating < 4) {
                label.apply {
                    setText(R.string.thank_you_for_ur_valuable_feedback)
                    visibility = View.VISIBLE
                }
                // The 1.3-second delay keeps the thank-you label on screen before the dialog
                // closes. The dialog is dismissed only if the activity is not finishing by then.
                helper.mainHandler.postDelayed({
                    if (!activity.isFinishing) {
                        DialogHelper.dismissAlertDialog(activity, dialog)
                    }
                }, 1300)
            }
        }
    }
}
