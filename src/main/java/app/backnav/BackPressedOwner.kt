package app.backnav

import androidx.lifecycle.LifecycleOwner

/**
 * Lets a lifecycle owner expose the dispatcher that back callbacks register with.
 */
interface BackPressedOwner : LifecycleOwner {
    val onBackPressedDispatcher: BackPressedDispatcher
}
