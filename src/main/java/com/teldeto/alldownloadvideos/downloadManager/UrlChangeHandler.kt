package com.teldeto.alldownloadvideos.downloadManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

/**
 * Held by ParsingHelper.urlChangeListener while a browser is shown; the browser's page-change
 * handling reads [viewModel] from it.
 */
class UrlChangeHandler(
    val viewModel: WebViewViewModel,
    val activity: FragmentActivity,
    val lifecycle: Lifecycle,
)
