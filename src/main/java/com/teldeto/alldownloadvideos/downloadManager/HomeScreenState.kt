/*
 * Immutable state for the home screen. Every field has a default, so a no-argument instance starts
 * blank.
 */
package com.teldeto.alldownloadvideos.downloadManager

data class HomeScreenState(
    val currentUrl: String = "",
    val currentTitle: String = "",
    val canShowDownloadBtn: Boolean = false,
    val highlightDownloadBtn: Boolean = false,
    val deskTopSiteEnabled: Boolean = false,
)
