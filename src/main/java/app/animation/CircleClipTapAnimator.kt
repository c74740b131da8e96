/*
 * Drives the view's radius from each animation tick and requests a redraw so the new radius is
 * drawn.
 */
package app.animation

import android.animation.ValueAnimator
import com.teldeto.alldownloadvideos.dtpv.youtube.views.CircleClipTapView

/** Fraction update → mutate [CircleClipTapView.currentRadius] + invalidate. */
class CircleClipTapAnimator(
    val view: CircleClipTapView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        val min = view.minRadius
        // Linear map: with min 10, max 50 and fraction 0.25 the radius becomes 20.
        view.currentRadius = min + (view.maxRadius - min) * fraction
        view.invalidate()
    }
}
