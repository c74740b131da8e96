/*
 * Adds and removes a BackPressHandler using whichever dispatcher is present. The BackCallbackStack
 * is preferred when it is non-null. Otherwise the handler's BackCallback is wrapped in an adapter,
 * and that adapter is pushed onto the BackPressedDispatcher's callback stack. removeCallback takes
 * the same branch choice as addCallback, so each handler is removed the way it was added.
 */
package backpress

import back.BackCallbackStack
import app.backnav.BackCallback
import app.backnav.BackPressedDispatcher
import app.backnav.CallbackInfo

class BackCallbackRegistrar(
    val navigationDispatcher: BackCallbackStack?,
    val backDispatcher: BackPressedDispatcher?,
) {
    init {
        // The elvis expression is null only when both dispatchers are null, so construction fails
        // in exactly that case. This is why the else branches can treat backDispatcher as set.
        require((navigationDispatcher ?: backDispatcher) != null) {
            "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null."
        }
    }

    fun addCallback(handler: BackPressHandler) {
        if (navigationDispatcher != null) {
            BackCallbackStack.addCallback(navigationDispatcher, handler.navigationEventCallback)
        } else {
            checkNotNull(backDispatcher) { "Unreachable" }
            val onBackPressedCallback = handler.onBackPressedCallback
            // The back callback is wrapped so the dispatcher's callback stack can drive it.
            val callbackInfo = CallbackInfo(null, onBackPressedCallback)
            val adapter = BackCallback.NavigationCallbackAdapter(onBackPressedCallback, callbackInfo)
            // The adapter is also stored in the callback's own navigationCallbacks list, as well
            // as being pushed onto the stack.
            onBackPressedCallback.navigationCallbacks.add(adapter)
            BackCallbackStack.addCallback(backDispatcher.callbackStack, adapter)
        }
    }

    fun removeCallback(handler: BackPressHandler) {
        if (navigationDispatcher != null) {
            handler.navigationEventCallback.unregister()
        } else {
            checkNotNull(backDispatcher) { "Unreachable" }
            // On this path the handler was added through an adapter, so removal goes through the
            // BackCallback itself rather than the navigation handler.
            handler.onBackPressedCallback.destroy()
        }
    }
}
