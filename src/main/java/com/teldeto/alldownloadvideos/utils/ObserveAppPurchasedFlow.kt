package com.teldeto.alldownloadvideos.utils

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The purchase state as a flow: the current value first, then every change, until collection stops.
 */
fun AppPreferences.observeAppPurchasedFlow(): Flow<Boolean> =
    callbackFlow { observeIsAppPurchased(this@observeAppPurchasedFlow) }

suspend fun ProducerScope<Boolean>.observeIsAppPurchased(
    subscriptionState: AppPreferences
) {
    // Sends the current value first so collectors get the state without waiting for a change.
    trySend(subscriptionState.isAppPurchased())

    val listener = PurchasePreferenceListener(this)

    subscriptionState.preferences.registerOnSharedPreferenceChangeListener(listener)

    // Unregisters the listener when the flow is cancelled or closed.
    awaitClose {
        subscriptionState.preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
