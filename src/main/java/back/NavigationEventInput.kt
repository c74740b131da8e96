package back

import app.backnav.BackPressedDispatcher

public abstract class NavigationEventInput {
  public var dispatcher: BackCallbackStack? = null
  public var dispatching: Boolean = false

  public fun remove() {
    // Throws IllegalStateException when called on an input that was never added.
    val stack = checkNotNull(dispatcher) { "This input is not added to any dispatcher." }

    // Skips the removal callback while a dispatch is running.
    if (!dispatching) {
      stack.onInputRemoved(this, null)
    }

    val dispatcher = stack.dispatcher
    val holder = stack.holder

    // Cancel a back gesture still in progress for this input.
    if (equals(dispatcher.currentInput) && -1 == dispatcher.state) {
      // A removed input can't commit its gesture, so the gesture it started is cancelled.
      val activeHandler = dispatcher.currentHandler ?: dispatcher.handlerAt(-1)
      dispatcher.currentHandler = null
      dispatcher.state = 0
      dispatcher.currentInput = null

      // With no handler available there is nothing to cancel, and no back action runs.
      activeHandler?.onBackCancelled()

      // The published state returns to Idle only after the cancel callback has run.
      dispatcher.stateHolder.value = NavigationEventState.Idle
    }

    dispatching = false
  }

  public open fun onEnabledChanged(value: Boolean) {}
}
