/*
 * Hides the search keyboard when the IME Done action fires and consumes that action; any other
 * action returns false so the TextView's default handling still runs.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.TabbedEditorBinding

class SearchEditorActionListener(
    private val fragment: DownloadsMainFragment,
    private val binding: TabbedEditorBinding
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.inputController.hideKeyboard(binding.searchInput)
            return true
        }
        return false
    }
}
