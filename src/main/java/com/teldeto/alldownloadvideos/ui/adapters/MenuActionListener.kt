/*
 * Callbacks a list row uses to report an action on a Video2 item and a tap on its more button,
 * each along with the row position.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import com.teldeto.alldownloadvideos.utils.Video2

interface MenuActionListener {
    fun onItemAction(item: Video2, position: Int)
    fun onItemMoreClick(position: Int)
}
