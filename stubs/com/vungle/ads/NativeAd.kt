// Stand-in for the Vungle (Liftoff Monetize) SDK's NativeAd (com.vungle.ads, not served by Maven
// Central). The shrunk build merged two of its click handlers into the app's click dispatchers,
// which call them by these names. No Vungle ad ever loads in this build, so nothing reaches them and
// they do nothing.
package com.vungle.ads

import android.view.View

class NativeAd private constructor() {
    companion object {
        @JvmStatic
        fun a(ad: NativeAd, view: View) {}

        @JvmStatic
        fun b(ad: NativeAd, view: View) {}
    }
}
