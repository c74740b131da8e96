/*
 * Immutable value holding a URL and three string fields; @Keep stops code shrinking from removing
 * or renaming it.
 */
package com.teldeto.alldownloadvideos.apis.viewModel

import androidx.annotation.Keep

@Keep
data class ApiPost(
    val url: String,
    val AccessKey: String,
    val SourceID: String,
    val VersionNo: String
)
