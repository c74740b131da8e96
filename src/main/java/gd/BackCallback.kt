package gd

/**
 * Told how the back interstitial went: onShown when an ad was shown, onDismissed once the screen
 * may go on (after the ad closes, or at once when none shows).
 */
interface BackCallback {
    fun onDismissed()

    fun onShown()
}
