package com.teldeto.alldownloadvideos.data.parsing.sheet

import android.widget.LinearLayout

/**
 * Single-method callback that applies settings to a given sheet LinearLayout.
 */
fun interface LayoutBinder {
    fun applyToLayout(sheetLayout: LinearLayout)
}
