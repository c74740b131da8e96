/*
 * One list row, either an ad placeholder or a headed section of child tiles.
 */
package com.teldeto.alldownloadvideos.downloadManager

data class SocialParentData(
    val header: String = "",
    val childList: ArrayList<SocialChildData> = arrayListOf(),
    val isAd: Boolean = false,
)
