package com.teldeto.alldownloadvideos.utils

import android.app.Activity
import android.view.View
import app.binding.RadioCardBinding

/**
 * Apply button of the theme dialog. The card's first option is the dark theme (checked when dark
 * mode is on), so its state is what the callback receives; the dialog is closed first.
 */
class ThemeApplyClickListener(
    private val helper: DialogHelper,
    private val activity: Activity,
    private val callback: (Boolean) -> Any?,
    private val binding: RadioCardBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        DialogHelper.dismissAlertDialog(activity, helper.alertDialog)
        callback(binding.radioButton.isChecked)
    }
}
