/*
 * Copies a ValueAnimator's per-frame progress into an untyped source that is cast by kind, so the
 * source must match the kind given or the cast throws. Splash updates stop once progressCompleted
 * is set, and any error while writing the views is swallowed.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.animation.ValueAnimator
import animation.InterpolatedAnimator

// Kind 0 drives the splash progress; any other kind steps an InterpolatedAnimator.
class AnimationUpdateListener(
    private val source: Any,
    val isProgress: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when(isProgress)
        {
            0->{
                val activity = source as SplashActivity
                if (!activity.progressCompleted) {
                    try {
                        activity.getBinding().progressBar.progress = (valueAnimator.animatedValue as Float).toInt()
                        // The float value is truncated, so 42.7f shows as 42%.
                        activity.getBinding().progressText.text = String.format("%s", (valueAnimator.animatedValue as Float).toInt().toString() + "%")
                    } catch (e: Exception) {
                    }
                } 
            }
            else->{
                val animation = source as InterpolatedAnimator
                animation.state.fraction = animation.interpolator.getInterpolation(animation.animator.animatedFraction)
            }
        }
        
    }
}
