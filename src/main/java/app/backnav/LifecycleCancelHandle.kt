/*
 * Keeps one registered handler in step with its owner's lifecycle: the handler is enabled only
 * from STARTED upward while the callback's flag is set, and it is unregistered on destroy.
 */
package app.backnav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleCancelHandle(
    @JvmField val backCallback: BackCallback.LifecycleBackCallback,
    @JvmField val callback: BackCallback,
    dispatcher: BackPressedDispatcher,
    @JvmField val lifecycle: Lifecycle,
) : LifecycleEventObserver, AutoCloseable {

    /**
     * Only detaches the observer; the handler stays registered until BackCallback.destroy or
     * ON_DESTROY unregisters it.
     */
    override fun close() {
        lifecycle.removeObserver(this)
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // ON_PAUSE targets STARTED, so the handler stays on; ON_STOP targets CREATED and turns it
        // off.
        val isEnabled = event.targetState.isAtLeast(Lifecycle.State.STARTED) &&
        callback.enabled
        backCallback.setEnabled(isEnabled)
        if (event == Lifecycle.Event.ON_DESTROY) {
            backCallback.unregister()
            lifecycle.removeObserver(this)
        }
    }

}
