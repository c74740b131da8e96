package app.animation

import android.animation.ValueAnimator
import android.view.View
import androidx.media3.ui.DefaultTimeBar
import com.teldeto.alldownloadvideos.dtpv.youtube.views.SecondsView

/**
 * Merged update listeners; [kind] selects the one that runs on [view].
 */
class FadeUpdateListener(
    val kind: Int,
    val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 0) {
            // Sets the third icon's alpha to the inverse of the animated value.
            val seconds = view as SecondsView
            // The alpha is the inverse of the value: 0.25 gives 0.75, so the icon fades out while
            // the value rises.
            seconds.thirdIcon.alpha = 1f - (animation.animatedValue as Float)
        } else {
            // Stores the animated value in the time bar and redraws its area.
            val bar = view as DefaultTimeBar
            bar.F = animation.animatedValue as Float
            // Only the rectangle held in a is redrawn, not the whole bar.
            bar.invalidate(bar.a)
        }
    }
}
