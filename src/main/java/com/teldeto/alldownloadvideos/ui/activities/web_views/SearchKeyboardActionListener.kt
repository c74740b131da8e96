/*
 * Handles the keyboard action on the search field. On the handled action it logs an analytics
 * event, hides the keyboard if the trimmed text is non-empty, and passes that text to
 * loadUrlOrSearch.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import analytics.AnalyticsLogger
import android.view.KeyEvent
import android.widget.TextView
import app.binding.DetailScreenBinding

class SearchKeyboardActionListener(
    private val binding: DetailScreenBinding,
    private val browser: BrowserWindow
) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        // Only action id 3 is handled; returning false for any other action leaves it to the
        // default handling.
        if (i != 3) {
            return false
        }
        AnalyticsLogger.logEvent("b_keyboard_search_btn_click")
        val query = binding.dropdownField.text.toString().trim()
        if (query.length > 0) {
            browser.inputController.hideKeyboard(binding.dropdownField)
        }
        // An empty query is still passed on; only the keyboard hiding depends on the text being
        // non-empty.
        browser.loadUrlOrSearch(query)
        return true
    }
}
