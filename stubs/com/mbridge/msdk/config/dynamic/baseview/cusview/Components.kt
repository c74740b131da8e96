// Stand-ins for MBridge (Mintegral) SDK custom views (com.mbridge.msdk, not served by Maven Central).
// The shrunk build merged their click handlers into the app's click dispatchers, which call them by
// these names. No MBridge ad or view exists in this build, so nothing reaches them and they do
// nothing.
package com.mbridge.msdk.config.dynamic.baseview.cusview

import android.view.View

class MoreOfferContainerView private constructor() {
    companion object {
        @JvmStatic
        fun c(container: MoreOfferContainerView, view: View) {}
    }
}

class SoundImageView private constructor() {
    companion object {
        @JvmStatic
        fun b(image: SoundImageView, view: View) {}
    }
}
