/*
 * Reacts to edits in the search field. It toggles two images by whether the trimmed text is empty,
 * and for plain-text queries it launches a suggestions request while online. The request URL is
 * built from a resource format string and the URL-encoded query, then fetched in the suggestions
 * view model's scope.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import android.text.Editable
import android.text.TextWatcher
import java.net.URLEncoder
import androidx.lifecycle.viewModelScope
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.AppState
import app.binding.DetailScreenBinding
import kotlinx.coroutines.launch

class SearchUrlTextWatcher(
    private val binding: DetailScreenBinding,
    private val browser: BrowserWindow
) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Null text returns at once. Text made only of whitespace trims to empty and is treated as
        // no query.
        val query = editable?.toString()?.trim() ?: return
        if (query.length > 0) {
            AppState.setVisibleOrGone(binding.avatarImage, true)
        } else {
            AppState.setVisibleOrGone(binding.avatarImage, false)
        }
        AppState.setVisibleOrGone(binding.bannerImage, query.length > 0)
        val isUrl = query.startsWith("https://", false) || query.startsWith(
            "http://",
            false
        )
        // No request is made for empty input, for URLs, or while the device is offline.
        if (query.length <= 0 || isUrl || !browser.internetController.isOnline()) return
        // Plain text queries fetch search suggestions
        try {
            val suggestionsViewModel = browser.suggestionsViewModel
            // The query is URL-encoded before it is placed into the format; for example "a b"
            // becomes "a+b".
            val suggestionsUrl = String.format(
                browser.hostActivity
                    .getString(R.string.doTare),
                URLEncoder.encode(query, "UTF-8")
            )
            // The request runs in the view model's scope, so it ends when that view model is
            // cleared, not when this watcher goes away.
            suggestionsViewModel.viewModelScope.launch {
                suggestionsViewModel.getSuggestions(suggestionsUrl)
            }
        } catch (e: Exception) {
        }
    }
}
