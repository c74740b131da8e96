/*
 * Shows or hides a free-text field in the feedback form as a checkbox toggles. It records the
 * state on the fragment and opens or closes the keyboard through the fragment's input controller.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.view.View
import android.widget.CompoundButton
import app.binding.CheckBoxFormBinding

class EmailToggleListener(
    private val owner: FeedbackFragment,
    private val binding: CheckBoxFormBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.isChecked = isChecked
        if (isChecked) {
            val inputField =binding.inputField
            inputField.isEnabled = true
            binding.contentLayout.visibility = View.VISIBLE
            inputField.requestFocus()
            owner.inputController.showKeyboard(inputField)
        } else {
            val view = binding.inputField
            // Removes the typed text from the selected options before clearing the field, so a
            // matching entry does not linger. Only the first match is removed, and nothing happens
            // if there is no match.
            owner.selectedOptions.remove(view.text.toString())
            view.isEnabled = false
            binding.contentLayout.visibility = View.GONE
            view.setText("")
            view.clearFocus()
            owner.inputController.hideKeyboard(view)
        }
    }
}
