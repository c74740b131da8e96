/*
 * Runs when a Lottie animation ends. It detaches itself from the view, clears the fragment's
 * animationRunning flag, then calls the fragment's toggleLottieAnimation.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

class AnimationEndListener(
    private val lottieView: LottieAnimationView,
    private val fragment: HomeFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        lottieView.removeAnimatorListener(this)
        fragment.animationRunning = false
        fragment.toggleLottieAnimation()
    }
}
