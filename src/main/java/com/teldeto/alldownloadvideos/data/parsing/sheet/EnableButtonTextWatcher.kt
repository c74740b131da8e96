package com.teldeto.alldownloadvideos.data.parsing.sheet

import android.text.Editable
import android.text.TextWatcher

import app.binding.SearchCardBinding

/**
 * Enables the view only while the text differs from the starting text and is not blank.
 */
class EnableButtonTextWatcher(
    private val originalText: String,
    private val binding: SearchCardBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty text, which keeps the view disabled.
        val currentText = s?.toString().orEmpty()

        // Check if text is changed and not null or blank
        if (currentText != originalText && !currentText.isNullOrBlank() ) {
            // Enable and select the view if text changed and not null or blank
            binding.emptyText.isEnabled = true
            binding.emptyText.isSelected = true
        } else {
            // Disable and deselect the view if text is the same or null or blank
            binding.emptyText.isEnabled = false
            binding.emptyText.isSelected = false
        }
    }
}
