/*
 * Links an "other" checkbox to its free-text field. Checking adds the localized "other" string to
 * the fragment's selectedOptions, then enables and focuses the field and shows the keyboard.
 * Unchecking undoes each of these steps.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.widget.CompoundButton
import app.binding.CheckBoxFormBinding
import com.teldeto.alldownloadvideos.R

class CustomTextToggleListener(
    private val fragment: FeedbackFragment,
    private val binding: CheckBoxFormBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // Entries are stored as resource text, so removal on uncheck matches by that same
            // string.
            fragment.selectedOptions.add(fragment.getString(R.string.other))
            binding.inputField.apply {
                isEnabled = true
                requestFocus()
                fragment.inputController.showKeyboard(this)
            }
        } else {
            fragment.selectedOptions.remove(fragment.getString(R.string.other))
            binding.inputField.apply {
                isEnabled = false
                // Clearing the field on uncheck leaves no custom answer behind once the field is
                // disabled.
                setText("")
                clearFocus()
                fragment.inputController.hideKeyboard(this)
            }
        }
    }
}
