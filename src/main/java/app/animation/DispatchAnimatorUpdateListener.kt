/*
 * Routes each ValueAnimator frame to one of four targets chosen by kind, casting target to the
 * type that kind expects, so a mismatched pair fails with ClassCastException on the first frame.
 * Every branch reads the animated value as a Float, and any kind other than 0, 1 or 2 goes to the
 * AlphaAnimatedView branch.
 */
package app.animation

import android.animation.ValueAnimator
import app.handlers.AnimatedFloatTarget
import com.teldeto.alldownloadvideos.dtpv.youtube.views.SecondsView
import j.AnimatedDrawable
import r9.AlphaAnimatedView

class DispatchAnimatorUpdateListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val me = target as SecondsView
                // Fades the icon out as the animation runs: an animated value of 0.25 gives alpha
                // 0.75.
                me.secondIcon.alpha = 1.0f - (animation.animatedValue as Float)
            }

            1 -> {
                (target as AnimatedFloatTarget).setAnimatedValue(animation.animatedValue as Float)
            }

            2 -> {
                val drawable = target as AnimatedDrawable
                val newProgress = animation.animatedValue as Float
                // Only calls invalidateSelf when the progress actually changes, so repeated equal
                // frames cause no extra invalidation.
                if (drawable.progress != newProgress) {
                    drawable.progress = newProgress
                    drawable.invalidateSelf()
                }
            }

            else -> {
                val animatedView = target as AlphaAnimatedView
                val alpha = animation.animatedValue as Float
                animatedView.targetView.alpha = alpha
            }
        }
    }
}
