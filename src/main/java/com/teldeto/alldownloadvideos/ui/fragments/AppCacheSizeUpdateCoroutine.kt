/*
 * When invoked, puts the given size string into the settings fragment's titleText view.
 */
package com.teldeto.alldownloadvideos.ui.fragments

class AppCacheSizeUpdateCoroutine(
    private val fragment: SettingsFragment,
    private val size: String
) {

    suspend operator fun invoke() {
        fragment.binding.titleText.setText(size)
    }
}
