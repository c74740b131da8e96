// Stand-ins for MBridge (Mintegral) SDK dynamic-template views (com.mbridge.msdk, not served by Maven
// Central). The shrunk build merged their click handlers into the app's click dispatchers, which
// call them by these names for the dispatcher's default case. No MBridge ad or view exists in this
// build, so nothing ever reaches them and they do nothing.
package com.mbridge.msdk.config.dynamic.baseview

import android.view.View

class ComponentButton private constructor() {
    companion object {
        @JvmStatic
        fun a(component: ComponentButton, view: View) {}
    }
}

class ComponentGridView private constructor() {
    companion object {
        @JvmStatic
        fun a(component: ComponentGridView, view: View) {}
    }
}

class ComponentHorizontalScrollView private constructor() {
    companion object {
        @JvmStatic
        fun a(component: ComponentHorizontalScrollView, view: View) {}
    }
}

class ComponentImageView private constructor() {
    companion object {
        @JvmStatic
        fun a(component: ComponentImageView, view: View) {}
    }
}

class ComponentInduceClickView private constructor() {
    companion object {
        @JvmStatic
        fun a(component: ComponentInduceClickView, view: View) {}
    }
}

class ComponentLinearLayout private constructor() {
    companion object {
        @JvmStatic
        fun a(component: ComponentLinearLayout, view: View) {}
    }
}

class ComponentListView private constructor() {
    companion object {
        @JvmStatic
        fun a(component: ComponentListView, view: View) {}
    }
}

class ComponentRelativeLayout private constructor() {
    companion object {
        @JvmStatic
        fun a(component: ComponentRelativeLayout, view: View) {}
    }
}

class ComponentScrollView private constructor() {
    companion object {
        @JvmStatic
        fun a(component: ComponentScrollView, view: View) {}
    }
}

class ComponentTextView private constructor() {
    companion object {
        @JvmStatic
        fun a(component: ComponentTextView, view: View) {}
    }
}
