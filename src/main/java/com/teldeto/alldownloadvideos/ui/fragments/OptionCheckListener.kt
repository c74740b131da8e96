package com.teldeto.alldownloadvideos.ui.fragments

import android.widget.CompoundButton
import com.teldeto.alldownloadvideos.R

/**
 * Adds the R.string.more_feature text to the fragment's selectedOptions when the box is checked
 * and removes it when unchecked; remove drops only the first match.
 */
class OptionCheckListener(private val owner: FeedbackFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            owner.selectedOptions.add(owner.getString(R.string.more_feature))
        } else {
            owner.selectedOptions.remove(owner.getString(R.string.more_feature))
        }
    }
}
