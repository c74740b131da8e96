/*
 * Holds the single diff callback that LanguageAdapter uses. Two languages are the same row when
 * their langName matches, and unchanged when both isSelected and shortForm match. A change only to
 * the flag or subName therefore does not cause that row to be rebound by the diff.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldeto.alldownloadvideos.utils.LanguageSelectionModel

object LanguageDiffCallbacks {
    val diffCallback= LanguageDiffCallback()

    class LanguageDiffCallback : DiffUtil.ItemCallback<LanguageSelectionModel>() {
        override fun areItemsTheSame(
            oldItem: LanguageSelectionModel,
            newItem: LanguageSelectionModel
        ): Boolean {
            return oldItem.langName == newItem.langName
        }

        override fun areContentsTheSame(
            oldItem: LanguageSelectionModel,
            newItem: LanguageSelectionModel
        ): Boolean {
            return oldItem.isSelected == newItem.isSelected && oldItem.shortForm == newItem.shortForm
        }
    }
}
