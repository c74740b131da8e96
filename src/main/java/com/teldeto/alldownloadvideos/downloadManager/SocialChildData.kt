/*
 * Describes one child tile: an icon resource, a label and the type string reported when it is
 * tapped.
 */
package com.teldeto.alldownloadvideos.downloadManager

data class SocialChildData(val drawable: Int, val name: String, val type: String)
