/*
 * Holds one nullable cookie string that can be read, replaced or cleared.
 */
package com.teldeto.alldownloadvideos.data.tiktok.session

interface CookieStoreMK {
    var cookie: String?
    fun clear()
}
