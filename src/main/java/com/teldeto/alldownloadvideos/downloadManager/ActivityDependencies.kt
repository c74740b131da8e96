/*
 * Bundles a view model, an activity and a lifecycle owner so they travel together as one value.
 */
package com.teldeto.alldownloadvideos.downloadManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

class ActivityDependencies(
    val viewModel: WebViewViewModel,
    val activity: FragmentActivity,
    val lifecycleOwner: LifecycleOwner,
)
