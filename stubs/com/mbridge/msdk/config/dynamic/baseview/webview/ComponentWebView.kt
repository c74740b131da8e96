// Stand-in for MBridge (Mintegral) SDK's template web view (com.mbridge.msdk, not served by Maven
// Central). The shrunk build merged its click handler into the app's sheet click dispatcher, which
// calls it by this name. No MBridge ad or view exists in this build, so nothing reaches it and it
// does nothing.
package com.mbridge.msdk.config.dynamic.baseview.webview

import android.view.View

class ComponentWebView private constructor() {
    companion object {
        @JvmStatic
        fun a(webView: ComponentWebView, view: View) {}
    }
}
