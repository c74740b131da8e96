/*
 * Pairs a video input stream with its media type, which may be null.
 */
package com.teldeto.alldownloadvideos.data.tiktok.parsing.response

import java.io.InputStream

import okhttp3.MediaType

class VideoResponseMK(
    val mediaType: MediaType?,
    val videoInputStream: InputStream
)
