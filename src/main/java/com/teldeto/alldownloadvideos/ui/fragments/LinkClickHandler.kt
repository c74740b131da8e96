/*
 * Handles a click to open a typed link: it logs the click, disables the start button and hides the
 * keyboard, then routes the URL by matching fixed, case-sensitive substrings. Direct .mp4 and
 * social video links go to handleSocialUrl, and other links go to handleInputUrl only when the
 * fragment's connection check returns true. The button is re-enabled on every path.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import analytics.AnalyticsLogger
import app.binding.MainScreenBinding

class LinkClickHandler(
    private val binding: MainScreenBinding,
    private val fragment: HomeFragment,
    private val url: String
) : Function1<Boolean, Unit> {

    /**
     * The Boolean argument is ignored; only the URL given at construction is used.
     */
    override fun invoke(bool: Boolean) {
        AnalyticsLogger.logEvent("open_link_click")
        val buttonStart = binding.leftLayout
        buttonStart.isEnabled = false
        fragment.inputController.hideKeyboard(binding.dropdownField)
        val str = this.url
        // Instagram and Facebook video links are handled without the connection check
        if (str.contains(".mp4", false) || str.contains("instagram.com/reel/", false) || str.contains("instagram.com/p/", false) || str.contains("facebook.com/reel", false) || str.contains("facebook.com/video", false) || str.contains("facebook.com/watch/?v=", false) || str.contains("facebook.com/share/r/", false) || str.contains("facebook.com/share/v/", false) || str.contains("fb.watch", false)) {
            buttonStart.isEnabled = true
            binding.dropdownField.setText("")
            fragment.handleSocialUrl(str)
        } else if (fragment.internetController.showNoInternetDialog(fragment.hostActivity, fragment.dialogUtils)) {
            fragment.pendingClick = false
            buttonStart.isEnabled = true
            binding.dropdownField.setText("")
            fragment.handleInputUrl(str)
        } else {
            buttonStart.isEnabled = true
        }
    }
}
