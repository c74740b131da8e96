// Stand-in for the Vungle (Liftoff Monetize) SDK's FilePreferences (com.vungle.ads, not served by
// Maven Central). The shrunk build merged its background save task into the app's TaskRunner, which
// calls it by this name. The Vungle SDK never starts in this build, so nothing reaches it and it
// does nothing.
package com.vungle.ads.internal.persistence

class FilePreferences private constructor() {
    companion object {
        @JvmStatic
        fun a(preferences: FilePreferences, values: HashMap<String, Any>) {}
    }
}
