package com.teldeto.alldownloadvideos.ui.activities

import app.binding.ListScreenBinding
import com.teldeto.alldownloadvideos.utils.AppState

/**
 * Carries the list screen binding and its owning activity for the slice adapter's listener.
 */
class SliceCallback(
    val binding: ListScreenBinding,
    val activity: WaSliceDetailActivity
) {
    /** Called with the number of chosen parts on every tick: the part actions show while one is chosen. */
    fun init(count: Int) {
        AppState.setVisibleOrGone(binding.leftBox, count > 0)
        AppState.setVisibleOrGone(binding.rightBox, count > 0)
    }
}
