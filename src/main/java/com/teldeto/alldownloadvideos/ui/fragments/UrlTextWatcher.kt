package com.teldeto.alldownloadvideos.ui.fragments

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import app.binding.MainScreenBinding
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.AppState
import kotlinx.coroutines.launch

class UrlTextWatcher(private val binding: MainScreenBinding, private val fragment: HomeFragment) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s?.toString()?.trim()?.let { query ->
            AppState.setVisibleOrGone(binding.imageTwo, query.isNotEmpty())
            if (query.isNotEmpty() && query.startsWith("https://").not() && query.startsWith("http://").not()) {
                // Offline edits fetch nothing; no request is queued for later.
                if (fragment.internetController.isOnline()) {
                    val viewModel = fragment.suggestionsViewModel
                    // The trimmed, URL-encoded query is inserted into the search_url template through
                    // String.format.
                    val url = String.format(
                        fragment.hostActivity.getString(R.string.search_url), Uri.encode(query)
                    )
                    viewModel.getSuggestions(url)
                }
            }
        }
    }
}
