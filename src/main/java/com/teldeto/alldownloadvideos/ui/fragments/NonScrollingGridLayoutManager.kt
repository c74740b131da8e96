/*
 * A GridLayoutManager that reports no scrolling on either axis, so the RecyclerView using it
 * ignores drags and flings in both directions while items still fill spanCount columns.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.view.ContextThemeWrapper
import androidx.recyclerview.widget.GridLayoutManager

class NonScrollingGridLayoutManager(
    context: ContextThemeWrapper,
    spanCount: Int
) :
    GridLayoutManager(
        context,
        spanCount
    ) {

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
