/*
 * Validates and submits a website suggestion form shown in a dialog. The fields are checked in
 * order, and only the first problem gets an error: an empty body input, then an empty title input,
 * then a title that URLUtil does not accept as a valid URL. When every check passes, the body and
 * title text are sent as a non-fatal Crashlytics exception report, labelled as website name and
 * website URL. An analytics event is then logged and the helper's dialog is dismissed.
 */
package com.teldeto.alldownloadvideos.utils

import analytics.AnalyticsLogger
import android.app.Activity
import android.view.View
import android.webkit.URLUtil
import app.binding.SearchEditCardBinding
import com.teldeto.alldownloadvideos.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WebsiteSuggestClickListener(
    private val binding: SearchEditCardBinding,
    private val activity: Activity,
    private val helper: DialogHelper,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(binding) {
            if (bodyInput.text.toString().trim().isEmpty()) {
                bodyInput.error = activity.getString(R.string.please_enter_a_description_mand)
            } else if (titleInput.text.toString().trim().isEmpty()) {
                titleInput.error = activity.getString(R.string.please_enter_valid_url)
            } else if (!URLUtil.isValidUrl(titleInput.text.toString().trim())) {
                titleInput.error = activity.getString(R.string.please_enter_valid_url_url)
            } else {
                val message= activity.getString(R.string.thank_you_for_ur_valuable_feedback)
                FirebaseCrashlytics.getInstance().recordException(Exception("Website-Name_" + bodyInput.text + "  Website-URL_" + titleInput.text))
                AnalyticsLogger.logCustomEvent("suggest_website_done")
                DialogHelper.dismissAlertDialog(activity, helper.alertDialog)
            }
        }
    }
}
