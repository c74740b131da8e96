/*
 * Routes back navigation from a BackCallbackStack to BackCallback instances registered against
 * lifecycle owners. Each addCallback call wraps the callback in a disabled handler, pushes the
 * handler onto the stack and attaches a LifecycleCancelHandle that switches it with the owner's
 * lifecycle. setOnBackInvokedDispatcher connects the stack to the platform dispatcher.
 */
package app.backnav

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import back.BackCallbackRegistrarImpl
import back.BackCallbackStack
import back.NavigationEventInput
import back.PriorityBackInvoker

class BackPressedDispatcher @JvmOverloads constructor(
    @JvmField val onBackPressedFallback: Runnable? = null,
) {
    @JvmField
    val backCallbackStack: BackCallbackStack

    @JvmField
    val dispatcherCallback: DispatcherCallback

    init {
        // The stack gets a lambda that runs the optional fallback; with no fallback the lambda
        // does nothing.
        backCallbackStack = BackCallbackStack {
            onBackPressedFallback?.run()
        }
        dispatcherCallback = DispatcherCallback()
        backCallbackStack.addInput(dispatcherCallback)
    }

    fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: BackCallback,
    ) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            // If the owner is already destroyed, we don't have anything to do
            return
        }
        val info = CallbackInfo(
            owner = owner,
            callback = onBackPressedCallback,
        )
        val lifecycleCallback = BackCallback.LifecycleBackCallback(
            callback = onBackPressedCallback,
            info = info,
        )
        onBackPressedCallback.callbacks.add(lifecycleCallback)
        // The handler is registered disabled so that only the lifecycle observer decides its
        // state. addObserver replays events up to the current state, so an owner that is already
        // RESUMED delivers ON_START and the handler turns on at once if the callback is enabled.
        lifecycleCallback.setEnabled(false)
        backCallbackStack.addHandler(lifecycleCallback)
        val cancellable = LifecycleCancelHandle(
            backCallback = lifecycleCallback,
            callback = onBackPressedCallback,
            dispatcher = this,
            lifecycle = lifecycle,
        )
        lifecycle.addObserver(cancellable)
        onBackPressedCallback.cancellables.add(cancellable)
    }

    fun setOnBackInvokedDispatcher(
        invoker: OnBackInvokedDispatcher,
    ) {
        val registrar = BackCallbackRegistrarImpl(invoker, 0)
        backCallbackStack.addDispatcherInput(registrar, 1)
        backCallbackStack.addDispatcherInput(PriorityBackInvoker(invoker, 1000000), 0)
    }

    inner class DispatcherCallback : NavigationEventInput() {
        override fun onEnabledChanged(enabled: Boolean) {

        }
    }
}
