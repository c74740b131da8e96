/*
 * Wraps a single video file URL string in an immutable holder.
 */
package com.teldeto.alldownloadvideos.data.tiktok.parsing.response

class VideoFileUrlMK(
    val videoFileUrl: String
)
