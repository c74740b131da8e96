package app.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import androidx.drawerlayout.widget.DrawerLayout
import app.color.ColorTools
import app.drawer.DrawerScrim
import app.motion.Tween
import com.airbnb.lottie.LottieDrawable
import com.teldeto.alldownloadvideos.dtpv.youtube.views.SecondsView

/**
 * Merged update listeners; [kind] selects the one that runs on [callback].
 */
class ScrimUpdateListener(
    val callback: Drawable.Callback,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // Sets the second icon's alpha to the animated value.
                val seconds = callback as SecondsView
                // The cast requires a Float animator. The SecondsView animators run from 0 to 1.
                seconds.secondIcon.alpha = animation.animatedValue as Float
            }
            1 -> {
                // Forwards the tick to the Lottie drawable.
                LottieDrawable.h(callback as LottieDrawable, animation)
            }
            else -> {
                // Interpolates the drawer's scrim color with the animated fraction.
                val drawer = callback as DrawerLayout
                // animatedFraction is the interpolated progress from 0 to 1, independent of the
                // value range the animator was built with, so the scrim follows progress rather
                // than a value.
                val fraction = animation.animatedFraction
                val color = Tween.lerp(DrawerScrim.openAlpha, 0, fraction)
                drawer.setScrimColor(ColorTools.withAlpha(-1728053248, color))
            }
        }
    }
}
