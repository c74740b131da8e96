/*
 * Holds a back callback's enabled flag along with the handlers and lifecycle handles that
 * BackPressedDispatcher.addCallback attaches to it. Each registration adds one
 * LifecycleBackCallback to callbacks and one close handle to cancellables. The nested wrapper
 * forwards navigation events from the back stack into the hooks here. setEnabled pushes the flag
 * to every attached handler, and destroy tears down both lists.
 */
package app.backnav

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import back.NavigationEvent
import back.NavigationEventHandler
import back.NavigationEventInfo
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

abstract class BackCallback(
    enabled: Boolean,
) {
    /**
     * LifecycleBackCallback reads this when it is built, and LifecycleCancelHandle reads it on
     * every lifecycle event; assigning it directly does not update the handlers, which only
     * setEnabled does.
     */
    @JvmField
    var enabled: Boolean

    /**
     * Holds one handler per addCallback call, so registering the same callback twice leaves two
     * entries.
     */
    @JvmField
    val callbacks = ArrayList<NavigationEventHandler<NavigationEventInfo>>()

    @JvmField
    val cancellables = CopyOnWriteArrayList<AutoCloseable>()

    init {
        this.enabled = enabled
    }

    abstract fun handleBackPressed()

    open fun onBackStarted(backEvent: BackEventCompat) {}

    open fun onBackProgressed(backEvent: BackEventCompat) {}

    /**
     * LifecycleBackCallback.onBackCancelled calls this hook; completion goes to handleBackPressed
     * instead.
     */
    open fun onBackPressed() {}

    fun destroy() {
        // Handles are closed first, so their lifecycle observers are removed before the handlers
        // they update are unregistered.
        cancellables.forEach { closeable ->
            when (closeable) {
                is AutoCloseable -> closeable.close()
                is ExecutorService -> {
                    if (closeable === ForkJoinPool.commonPool()) {
                        // The shared common pool is never shut down
                        return@forEach
                    }
                    if (!closeable.isTerminated) {
                        closeable.shutdown()
                        var interrupted = false
                        // Waits in one-day slices until termination; the first interrupt triggers
                        // shutdownNow, later interrupts are ignored, and the thread's interrupt
                        // flag is set again after the loop.
                        while (true) {
                            try {
                                if (closeable.awaitTermination(1, TimeUnit.DAYS)) break
                            } catch (e: InterruptedException) {
                                if (!interrupted) {
                                    closeable.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
                is TypedArray -> closeable.recycle()
                is MediaMetadataRetriever -> closeable.release()
                is MediaDrm -> closeable.release()
                else -> throw IllegalArgumentException()
            }
        }
        // Both lists are cleared, so a second destroy finds nothing to close or unregister.
        cancellables.clear()
        callbacks.forEach { callback ->
            callback.unregister()
        }
        callbacks.clear()
    }

    /**
     * The handlers change at once, whatever the lifecycle state; each owner's next lifecycle event
     * recomputes its handler from this flag and STARTED.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        callbacks.forEach { callback ->
            callback.setEnabled(enabled)
        }
    }

    /**
     * Maintains a specific [BackCallback] instance through preserving a
     * reference to it and forwarding all methods in its own methods.
     *
     * @param callback The callback that is wrapped in this class.
     */
    class LifecycleBackCallback(
        @JvmField val callback: BackCallback,
        info: CallbackInfo,
    ) : NavigationEventHandler<NavigationEventInfo>(
        info,
        callback.enabled,
    ) {

        override fun onBackCompleted() {
            callback.handleBackPressed()
        }

        override fun onBackCancelled() {
            callback.onBackPressed()
        }

        override fun onBackStarted(event: NavigationEvent) {
            callback.onBackStarted(BackEventCompat(event))
        }

        override fun onBackProgressed(event: NavigationEvent) {
            callback.onBackProgressed(BackEventCompat(event))
        }
    }
}
