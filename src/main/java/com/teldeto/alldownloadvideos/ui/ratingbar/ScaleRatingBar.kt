package com.teldeto.alldownloadvideos.ui.ratingbar

import android.content.Context
import android.util.AttributeSet

/** The rating bar the exit sheet lays out. */
class ScaleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRatingBar(context, attrs, defStyleAttr)
