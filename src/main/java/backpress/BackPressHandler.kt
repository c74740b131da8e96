/*
 * Feeds two back-event APIs into one set of overridable hooks. Subclasses implement handleBack and
 * may override onEnabled, onBackProgress and onBackCancelled. Both callback objects start
 * disabled, because false is passed to their constructors. Each callback forwards its events to
 * the shared hooks: completion goes to handleBack, cancellation to onEnabled, start to
 * onBackCancelled, and progress to onBackProgress.
 */
package backpress

import back.NavigationEvent
import back.NavigationEventHandler
import back.NavigationEventInfo
import app.backnav.BackCallback
import app.backnav.BackEventCompat

abstract class BackPressHandler(navigationEventInfo: NavigationEventInfo) {
    val onBackPressedCallback =
        object : BackCallback(false) {
            override fun handleOnBackCancelled() {
                onEnabled()
            }

            override fun handleOnBackPressed() {
                handleBack()
            }

            override fun onBackStarted(backEvent: BackEventCompat) {
                // The qualified this sends the call to the handler's hook, not to any same-named
                // member of the anonymous callback.
                this@BackPressHandler.onBackCancelled()
            }

            override fun onBackProgressed(backEvent: BackEventCompat) {
                onBackProgress(backEvent)
            }
        }

    val navigationEventCallback =
        object : NavigationEventHandler<NavigationEventInfo>(navigationEventInfo, false) {
            override fun onEventCancelled() {
                onEnabled()
            }

            override fun onEventCompleted() {
                handleBack()
            }

            override fun onEventProgressed(event: NavigationEvent) {
                // NavigationEvent is converted to BackEventCompat so both paths reach
                // onBackProgress with the same type.
                onBackProgress(BackEventCompat(event))
            }

            override fun onEventStarted(navigationEvent: NavigationEvent) {
                this@BackPressHandler.onBackCancelled()
            }
        }

    open fun onEnabled() {}

    abstract fun handleBack()

    open fun onBackProgress(backEvent: BackEventCompat) {}

    open fun onBackCancelled() {}

    /**
     * This returns true only when both callbacks are enabled. Since both start disabled, it stays
     * false until something enables both.
     */
    open fun isEnabled(): Boolean = onBackPressedCallback.isEnabled && navigationEventCallback.isEnabled
}
