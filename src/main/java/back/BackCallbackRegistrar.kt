package back

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/** Registers a system back callback with [dispatcher] while this input is enabled. */
internal sealed class BackCallbackRegistrar(
    private val dispatcher: OnBackInvokedDispatcher,
    private val priority: Int,
) : NavigationEventInput() {

    // API 33 gets a plain callback; later versions go through the adapter
    private val callback: OnBackInvokedCallback =
        if (Build.VERSION.SDK_INT == 33) {
            // OnBackInvokedCallback only has onBackInvoked, so on API 33 only the final back
            // invocation arrives, and it is routed to remove.
            OnBackInvokedCallback(::remove)
        } else {
            BackCallbackAdapter(this)
        }

    /**
     * This flag tracks registration, so repeated enable or disable calls never register or
     * unregister the callback twice.
     */
    private var registered = false

    /** Registers or unregisters the callback when the enabled state of this input changes. */
    final override fun onEnabledChanged(enabled: Boolean) =
        if (enabled && !registered) {
            dispatcher.registerOnBackInvokedCallback(priority, callback)
            registered = true
        } else if (!enabled && registered) {
            dispatcher.unregisterOnBackInvokedCallback(callback)
            registered = false
        } else {
            // Already in the requested state, so there is nothing to do.
            Unit
        }
}
