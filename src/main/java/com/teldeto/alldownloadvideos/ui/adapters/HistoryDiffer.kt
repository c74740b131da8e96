/*
 * Lets a list differ treat two history rows as the same entry when their ids match, and as
 * unchanged when id, host and url all match; changes in any other field trigger no rebind.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable

class HistoryDiffer {

    companion object{


        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HistoryTable>(){

            override fun areContentsTheSame(oldItem: HistoryTable, newItem: HistoryTable): Boolean {
                return oldItem.id == newItem.id && oldItem.host == newItem.host && oldItem.url == newItem.url
            }

            override fun areItemsTheSame(oldItem: HistoryTable, newItem: HistoryTable): Boolean {
                return oldItem.id == newItem.id
            }
        }

    }

}
