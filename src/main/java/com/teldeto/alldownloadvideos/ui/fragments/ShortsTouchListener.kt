/*
 * On each touch-down over the player, shows the play/pause image and hides it again two seconds
 * later. The delayed job runs in the view lifecycle scope, so it ends with the view.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShortsTouchListener(val fragment: ShortsPlayerFragment) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        try {
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.binding!!.thumbnailImage.visibility = View.VISIBLE

                // Hide the play/pause control again two seconds after the touch
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(2000L)
                    try {
                        fragment.binding!!.thumbnailImage.visibility = View.GONE
                    } catch (_: Exception) {
                    }
                }

            }
        } catch (e: Exception) {
        }
        // Returning false leaves the touch unconsumed, so the player view still handles it.
        return false
    }
}
