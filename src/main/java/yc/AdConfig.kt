package yc

/**
 * Screen-level ad switches read by the web-view and WhatsApp screens; the app defaults stand
 * (remote config keeps them).
 */
object AdConfig {
    /** Whether back on these screens may show an interstitial before leaving. */
    var INTER_BACK_ENABLE = true

    /** Whether the coming-soon screen shows its native ad. */
    var NATIVE_COMING_SOON_ENABLE = true
}
