/*
 * Shows the size of any list as the browser window's title text. The binding must be non-null, or
 * the call throws.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import java.util.Locale

class ResultCountUpdater(private val browser: BrowserWindow) {
    fun update(list: List<*>) {
        browser.binding!!.titleText.text = String.format(
            Locale.getDefault(),
            "%s",
            list.size.toString()
        )
    }
}
