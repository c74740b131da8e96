package app.animation

import android.animation.ValueAnimator
import app.handlers.AnimatedFloatTarget
import app.search.SearchFieldHolder
import com.teldeto.alldownloadvideos.dtpv.youtube.views.SecondsView

/**
 * Merged update listeners; [kind] selects the one that runs on [target].
 */
class AlphaUpdateListener(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // Sets the first icon's alpha to the animated value.
                val seconds = target as SecondsView
                // The cast fails if the animator does not produce Float values, for example one
                // built with ofInt.
                seconds.firstIcon.alpha = animation.animatedValue as Float
            }
            1 -> {
                // Applies the same alpha to each of the three views that is present.
                val anim = target as AnimatedFloatTarget
                val v = animation.animatedValue as Float
                // Absent views are skipped, so a partial set still fades the views that are
                // present.
                anim.firstView?.alpha = v
                anim.secondView?.alpha = v
                anim.thirdView?.alpha = v
            }
            else -> {
                // Scales the holder's view uniformly.
                val holder = target as SearchFieldHolder
                val v = animation.animatedValue as Float
                // Using the same value on both axes keeps the aspect ratio. A value of 1 gives
                // full size.
                holder.searchField.scaleX = v
                holder.searchField.scaleY = v
            }
        }
    }
}
