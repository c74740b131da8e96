package com.teldeto.alldownloadvideos.ui.activities

import app.binding.ListScreenBinding

/**
 * Carries the list screen binding and its owning activity for the slice adapter's listener.
 */
class SliceCallback(
    val binding: ListScreenBinding,
    val activity: WaSliceDetailActivity
)
