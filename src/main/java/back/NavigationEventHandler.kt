package back

/**
 * Receives back navigation events from a dispatcher.
 *
 * @param T The type of navigation info associated with this handler.
 * @param info The navigation info associated with this handler.
 * @param isEnabled Whether this handler should start in an enabled state.
 */
public abstract class NavigationEventHandler<T : NavigationEventInfo?>(
  public val info: T,
  isEnabled: Boolean,
) {

  public var dispatcher: BackCallbackStack? = null
  @JvmField public var isEnabled: Boolean = isEnabled

  public constructor() : this(throw NullPointerException(), false)

  public val callbacks: List<NavigationEventHandler<T>> = emptyList()

  public val inputs: Collection<NavigationEventInput> = emptyList()

  /**
   * Sets whether this handler is enabled and lets the dispatcher refresh its enabled state
   * when the value changes.
   *
   * @param enabled `true` if this handler should process incoming navigation events
   */
  public fun setEnabled(enabled: Boolean) {
    // Only an actual change triggers updateEnabledState, so repeated calls with the same value
    // cost nothing.
    if (this.isEnabled != enabled) {
      this.isEnabled = enabled
      dispatcher?.dispatcher?.updateEnabledState()
    }
  }

  /**
   * Called when the back gesture begins.
   *
   * @param event The [NavigationEvent] tracking the progress of the gesture.
   */
  public open fun onBackStarted(event: NavigationEvent) {}

  /**
   * Called when the back gesture is in progress.
   *
   * @param event The [NavigationEvent] tracking the progress of the gesture.
   */
  public open fun onBackProgressed(event: NavigationEvent) {}

  /**
   * Called when the back gesture has completed.
   *
   * @throws UnsupportedOperationException If not overridden.
   */
  public open fun onBackCompleted() {
    // Throws by default, so any handler that can become active must override this method.
    throw UnsupportedOperationException(
      "A handler that receives a 'backCompleted' event must override " +
        "'onBackCompleted()' to handle the callback."
    )
  }

  /**
   * Called when the back gesture has been cancelled.
   */
  public open fun onBackCancelled() {}

  /**
   * Unregisters this handler from receiving further navigation events.
   */
  public fun unregister() {
    // A handler that was never added, or was already removed, returns here without any effect.
    val stack = dispatcher ?: return
    // Removal from the stack must succeed first, which makes a second unregister call a no-op.
    if (!stack.handlers.remove(this)) return
    val dispatcher = stack.dispatcher
    if (equals(dispatcher.currentHandler)) {
      // A back gesture handled by this handler is still in progress.
      if (dispatcher.state == -1) {
        onBackCancelled()
      }
      // Resets the gesture state so the next gesture does not reach this handler.
      dispatcher.currentHandler = null
      dispatcher.state = 0
      dispatcher.currentInput = null
    }
    dispatcher.allHandlers.remove(this)
    dispatcher.enabledHandlers.remove(this)
    // The link is cleared before updateEnabledState so that the refresh no longer counts this
    // handler.
    this.dispatcher = null
    dispatcher.updateEnabledState()
  }
}
