/*
 * Holds the diff callback for OpenedTabsAdapter. Tabs are the same row when their ids match, and
 * unchanged only when id, host, webUrl, isIncognitoTab, favicon, isSelected, isActive and time all
 * match. screenShot is not compared, so a tab whose only change is its screenshot is not rebound
 * by the diff.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable

object OpenedTabsDiffCallbacks {
    val diffCallback = OpenedTabDiffCallback()

    class OpenedTabDiffCallback : DiffUtil.ItemCallback<TabsTable>() {
        override fun areItemsTheSame(oldItem: TabsTable, newItem: TabsTable): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TabsTable, newItem: TabsTable): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.host == newItem.host &&
                    oldItem.webUrl == newItem.webUrl &&
                    oldItem.isIncognitoTab == newItem.isIncognitoTab &&
                    oldItem.favicon == newItem.favicon &&
                    oldItem.isSelected == newItem.isSelected &&
                    oldItem.isActive == newItem.isActive &&
                    oldItem.time == newItem.time
        }
    }
}
