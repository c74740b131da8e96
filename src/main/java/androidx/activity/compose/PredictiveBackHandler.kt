/*
 * Connects a composable to the platform back gesture. It picks a dispatcher owner from the
 * composition locals, preferring the navigation-event owner, and throws if neither local is
 * provided. A remembered registrar wraps both dispatchers, and a remembered callback object built
 * from the composition's coroutine scope receives the gesture. After each successful composition
 * the latest onBack is stored in that object, a keyed effect pushes the enabled flag into it, and
 * a disposable effect adds it to the registrar and removes it when the composable leaves or its
 * keys change.
 */
package androidx.activity.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import androidx.activity.BackEventCompat
import kotlinx.coroutines.flow.Flow
import backpress.BackCallbackRegistrar
import effect.KeyedEffect

/**
 * Registers a callback for the predictive back gesture.
 *
 * @param[enabled] whether or not this [PredictiveBackHandler] should receive events
 * @param[onBack] a suspending callback that collects the flow of [BackEventCompat] instances as
 *   the gesture progresses
 */
@SuppressLint("RememberReturnType")
@Composable
public fun PredictiveBackHandler(
    enabled: Boolean,
    onBack: suspend (progress: Flow<BackEventCompat>) -> Unit
) {
    val navEventDispatcherOwner = LocalNavigationEventDispatcherOwner.current
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    val dispatcherOwner =
        navEventDispatcherOwner
            ?: onBackPressedDispatcherOwner
            ?: throw IllegalArgumentException(
                "No NavigationEventDispatcherOwner was provided via " +
                    "LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner " +
                    "was provided via LocalOnBackPressedDispatcherOwner. Please provide one of " +
                    "the two."
            )

    // With no keys, the registrar keeps the dispatchers read in the first composition even if the
    // locals change later.
    val backCallbackRegistrar =
        remember {
            BackCallbackRegistrar(
                navEventDispatcherOwner?.navigationEventDispatcher,
                onBackPressedDispatcherOwner?.onBackPressedDispatcher,
            )
        }

    val coroutineScope = rememberCoroutineScope()
    val compositeKeyHash = currentCompositeKeyHashCode
    // Keyed on the registrar and the composite key hash, so moving this call to another position
    // in the tree builds a fresh callback object.
    val backHandlerDispatchFunction =
        remember(backCallbackRegistrar, compositeKeyHash) {
            k_2(coroutineScope, o_2(dispatcherOwner, compositeKeyHash))
        }

    // Runs after every successful recomposition, so a new onBack lambda is picked up without
    // registering the callback again.
    SideEffect { backHandlerDispatchFunction.currentOnBack = onBack }

    KeyedEffect(enabled, backHandlerDispatchFunction, null) {
        backHandlerDispatchFunction.enabled = enabled
    }

    // When either key changes, the old callback is removed before the new one is added, so one
    // callback stays registered per call site.
    DisposableEffect(backCallbackRegistrar, backHandlerDispatchFunction) {
        backCallbackRegistrar.addCallback(backHandlerDispatchFunction)

        onDispose { backCallbackRegistrar.removeCallback(backHandlerDispatchFunction) }
    }
}
