/*
 * Marks the browser's animation as stopped when the Lottie banner animation ends, removing itself
 * first, and replays the animation while the browser still wants it to play.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

class BannerAnimationListener(
    val lottieView: LottieAnimationView,
    val browser: BrowserWindow,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        lottieView.removeAnimatorListener(this)
        browser.animationPlaying = false
        if (browser.isAnimating) {
            browser.updateLoadingAnimation()
        }
    }
}
