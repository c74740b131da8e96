/*
 * Dispatches each ValueAnimator frame by kind to one of three targets: a SecondsView cross-fade,
 * an AnimatedFloatTarget, or, for any other kind, a ClippableRoundedCornerLayout fed a FloatArray
 * value together with its current bounds.
 */
package app.animation

import android.animation.ValueAnimator
import app.handlers.AnimatedFloatTarget
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.teldeto.alldownloadvideos.dtpv.youtube.views.SecondsView

class MultiAnimatorUpdateListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val me = target as SecondsView

                // Order matters here: firstIcon takes the inverse of thirdIcon's previous-frame
                // alpha before thirdIcon is updated, so an old 0.3 and a new 0.6 leave firstIcon
                // at 0.7.
                me.firstIcon.alpha = 1.0f - me.thirdIcon.alpha
                me.thirdIcon.alpha = animation.animatedValue as Float
            }

            1 -> {
                (target as AnimatedFloatTarget).setAnimatedValue(animation.animatedValue as Float)
            }

            else -> {
                val me = target as ClippableRoundedCornerLayout
                val newRadius = (animation.animatedValue as FloatArray)
                me.a(newRadius, me.left, me.top, me.right, me.bottom)
            }
        }
    }
}
