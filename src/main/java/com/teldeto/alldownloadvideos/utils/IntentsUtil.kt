package com.teldeto.alldownloadvideos.utils

/** Extra keys of the app's intents. */
object IntentsUtil {
    /** The checked link a screen hands back to its caller. */
    const val DOWNLOAD_LINK = "download_link"
}
