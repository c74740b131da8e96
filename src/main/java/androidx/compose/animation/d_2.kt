/*
 * Gathers several single-method callback interfaces into one class holding an integer code a, with
 * secondary constructors that fix that code and discard their other arguments. The overrides
 * supply a scheduled executor, an empty concurrent sorted map, window inset handling and an
 * already completed task. The companion offers static helpers that build strings on caller
 * builders, log through q0_2.a or EventLog, show a fragment message, register a composition-scoped
 * coroutine canceller with a composer and raise the null-check failure.
 */
package androidx.compose.animation

import android.view.View
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.Composer
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import callback.ListenerCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.remoteconfig.internal.b_2
import com.google.gson.internal.ObjectConstructor
import com.mbridge.msdk.foundation.tools.q0_2
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import com.vungle.ads.internal.ui.AdActivity
import components.ComponentContainer
import components.ComponentFactory
import events.EventLog
import kotlinx.coroutines.CoroutineScope
import listeners.ListenerSet
import loading.LoadInfo
import playback.PlaybackListener
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ScheduledExecutorService

class d_2(@JvmField val a: Int) :
    ObjectConstructor<Any?>,
    OnApplyWindowInsetsListener,
    ListenerCallback<PlaybackListener>,
    SuccessContinuation<b_2, Any?>,
    ListenerSet.Event<PlaybackListener>,
    ComponentFactory<Any?> {
    override fun create(container: ComponentContainer?): ScheduledExecutorService {
        // Returns the shared executor held by ExecutorsRegistrar.c; the cast throws if the stored
        // value is of another type.
        return ExecutorsRegistrar.c.get() as ScheduledExecutorService
    }

    override fun construct(): Any {
        // Creates a new thread-safe sorted map on each call.
        return ConcurrentSkipListMap<Any, Any>()
    }

    override operator fun invoke(listener: PlaybackListener) {
        when (a) {
            11 -> {}
            12 -> {}
            else -> {}
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Returns whatever AdActivity.a makes of the view and the insets.
        return AdActivity.a(view, windowInsets)
    }

    override fun then(result: b_2?): Task<Any?> {
        // Ignores the result and yields a task already completed with null.
        return Tasks.forResult(null)
    }

    /**
     * Always selects code 12; the index, value and event info are dropped.
     */
    constructor(i: Int, value: Long, eventInfo: PlaybackListener.EventInfo) : this(12) {
    }

    /**
     * Always selects code 11, whatever the arguments.
     */
    constructor(
        eventInfo: PlaybackListener.EventInfo,
        deviceContextOptIn: Boolean,
        i: Int,
    ) : this(
        11
    )

    /**
     * Always selects code 13, whatever the arguments.
     */
    constructor(
        applicationInfo: PlaybackListener.EventInfo,
        rolloutsState: LoadInfo,
    ) : this(
        13
    )

    companion object {
        @JvmStatic
        fun i(th: Throwable, state: StringBuilder, tag: String?) {
            // The builder keeps the appended message, and a throwable without a message adds
            // "null".
            val string = state.append(th.message).toString()
            q0_2.a(tag, string)
        }

        @JvmStatic
        fun d(
            state: StringBuilder,
            message: String?,
            currentPageIndex: Int,
            description: String?,
        ): String {
            // Mutates state and returns its whole contents. For example, a builder holding "page "
            // with a null message, index 2 and description "x" gives "page null2x".
            val format =
                state
                    .append(message)
                    .append(currentPageIndex)
                    .append(description)
                    .toString()
            return format
        }

        @JvmStatic
        fun h(
            callbacks: StringBuilder,
            level: String?,
            specialSchemes: Long,
            value: String?,
        ) {
            // Nothing is returned, so callers read the appended text back from callbacks; a null
            // level is written as "null".
            level.let {
                callbacks.append(it).append(specialSchemes)
                    .append(value)
            }
        }

        @JvmStatic
        fun b(bool: Char, scheme: String, value: String?): String {
            // Builds scheme, then value, then the char; for example, "a", "b" and '!' give "ab!".
            return StringBuilder(scheme).append(value).append(bool)
                .toString()
        }

        @JvmStatic
        fun f(title: String, activity: HomeFragment, message: Int, data: String) {
            // Logs title first, then resolves the string resource id message on the fragment and
            // shows it.
            EventLog.log(title)
                .let {
                    val string = activity.getString(message)
                    activity.showMessage(string)
                }
        }

        @JvmStatic
        fun a(composable: CoroutineScope, value: Composer): CompositionScopedCoroutineScopeCanceller {
            // Stores the canceller as the composer's remembered value, tying it to that slot, and
            // returns the same instance.
            val compositionScopedCoroutineScopeCanceller = CompositionScopedCoroutineScopeCanceller(composable)
            value.updateRememberedValue(compositionScopedCoroutineScopeCanceller)
            return compositionScopedCoroutineScopeCanceller
        }

        @JvmStatic
        fun e(key: String): KotlinNothingValueException {
            // The returned exception only matters if the check call returns; it lets callers write
            // a throw expression around this method.
            throwIllegalStateExceptionForNullCheck(key)
            return KotlinNothingValueException()
        }
    }
}
