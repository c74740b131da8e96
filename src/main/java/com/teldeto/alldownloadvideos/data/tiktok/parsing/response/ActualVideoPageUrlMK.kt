/*
 * Holds one page URL string as a plain value object.
 */
package com.teldeto.alldownloadvideos.data.tiktok.parsing.response

class ActualVideoPageUrlMK(
    val url: String
)
