package com.teldeto.alldownloadvideos.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager.InProgressVideoUi

class ProgressDiffer {

    // Decides whether two in-progress items are the same download and whether their shown content changed

    companion object{

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InProgressVideoUi>(){

            // fileName is not compared, so a name change alone does not rebind the row.
            override fun areContentsTheSame(oldItem: InProgressVideoUi, newItem: InProgressVideoUi): Boolean {
                // the content is the same when both the progress and the status are unchanged
                return oldItem.progress == newItem.progress && oldItem.status == newItem.status
            }

            override fun areItemsTheSame(
                oldItem: InProgressVideoUi,
                newItem: InProgressVideoUi
            ): Boolean {
                // Matching on id keeps a download in the same row while its progress and status
                // change.
                return oldItem.id == newItem.id
            }
        }
    }

}
