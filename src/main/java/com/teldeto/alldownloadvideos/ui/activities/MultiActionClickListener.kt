package com.teldeto.alldownloadvideos.ui.activities

import android.view.View
import app.binding.TabbedEditorBinding
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsMainFragment
import com.teldeto.alldownloadvideos.utils.AppState

/**
 * The Downloads tab's search buttons: kind 6 (imageOne) opens the search bar in place of the tab row,
 * kind 2 (imageFour, shown with the bar) closes it again through the fragment's hideSearchBar.
 */
class MultiActionClickListener(
    private val kind: Int,
    private val binding: TabbedEditorBinding,
    private val fragment: DownloadsMainFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> binding.apply {
                AppState.setVisibleOrGone(toolbarLayout, true)
                AppState.setVisibleOrGone(imageFour, true)
                AppState.setVisibleOrGone(topBar, false)
                AppState.setVisibleOrGone(tabLayout, false)
                pager.isUserInputEnabled = false
                fragment.inputController.showKeyboard(searchInput)
            }
            else -> fragment.hideSearchBar()
        }
    }
}
