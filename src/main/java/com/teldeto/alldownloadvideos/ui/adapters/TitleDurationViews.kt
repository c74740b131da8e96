/*
 * Holds two nullable TextView references, one for a title and one for a duration.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.widget.TextView

class TitleDurationViews {
    var titleView: TextView? = null
    var durationView: TextView? = null
}
