/*
 * Subclass of BackCallbackRegistrar that adds nothing to its base.
 */
package back

import android.window.OnBackInvokedDispatcher

internal class BackCallbackRegistrarImpl(dispatcher: OnBackInvokedDispatcher, priority: Int) :
    BackCallbackRegistrar(dispatcher, priority)
