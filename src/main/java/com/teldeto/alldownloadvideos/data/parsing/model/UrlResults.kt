/*
 * Outcome of parsing a URL: ignore it, a found video link, or a found API link.
 */
package com.teldeto.alldownloadvideos.data.parsing.model

import androidx.annotation.Keep

sealed class UrlResults {
    data object Ignore : UrlResults()

    @Keep
    data class VideoLinkFound(val link: String, val needsFurtherProcess: Boolean) : UrlResults()

    @Keep
    data class ApiLinkFound(val link: String) : UrlResults()
}
