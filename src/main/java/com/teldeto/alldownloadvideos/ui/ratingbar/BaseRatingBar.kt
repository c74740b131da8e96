/*
 * Builds five star ImageViews in init and repaints them through showStars whenever rating is
 * assigned. Clicks and callers both change state only through the rating setter, which clamps,
 * redraws and notifies in that order.
 */
package com.teldeto.alldownloadvideos.ui.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A row of five star views; tapping the n-th star sets the rating to n and tells the
 * listener.
 */
open class BaseRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float)
    }

    private var listener: OnRatingChangeListener? = null

    private val numStars = 5

    var rating = 0f
        set(value) {
            // Clamps to 0..5, so 7f stores 5f and -1f stores 0f; the listener fires on every
            // assignment, programmatic or repeated.
            field = value.coerceIn(0f, numStars.toFloat())
            showStars()
            listener?.onRatingChange(this, field)
        }

    init {
        orientation = HORIZONTAL
        for (i in 1..numStars) addView(ImageView(context).apply {
            setOnClickListener { rating = i.toFloat() }
        })
        showStars()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    private fun showStars() {
        // Star i (0-based) is lit when i < rating.toInt(), so 3.7f lights three stars.
        for (i in 0 until childCount) (getChildAt(i) as ImageView).setImageResource(
            if (i < rating.toInt()) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
    }
}
