/*
 * Lifecycle observer that acts on ON_CREATE only, passing the activity's OnBackInvokedDispatcher
 * to backDispatcher. Every other lifecycle event is ignored, so the hand-off happens once per
 * creation.
 */
package app.backnav

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BackCallbackRegistrar(
    val backDispatcher: BackPressedDispatcher,
    val activity: ComponentActivity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Set up native Android back button handling
            backDispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        }
    }
}
