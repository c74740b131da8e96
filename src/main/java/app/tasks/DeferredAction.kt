/*
 * Wraps one of two actions in a Runnable so it can be queued. run casts the three stored arguments
 * to the types that kind selects.
 */
package app.tasks

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.c_2
import com.google.firebase.perf.session.gauges.GaugeManager
import gauges.GaugeConfig

/**
 * Runs one of two deferred actions, selected by [kind], on the given arguments.
 */
class DeferredAction(
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        // Only kind 0 takes the gauge branch and any other value takes the view branch, so
        // arguments that do not match the chosen kind throw ClassCastException in run.
        when (kind) {
            0 -> {
                val gaugeManager = first as GaugeManager
                val str = second as String
                val config = third as GaugeConfig
                GaugeManager.a(gaugeManager, str, config)
            }
            else -> {
                val viewGroup = first as ViewGroup
                val view = second as View
                val animationInfo = third as c_2.a_2
                // Ends the parent's pending transition for the view before the callback on
                // animationInfo runs.
                viewGroup.endViewTransition(view)
                animationInfo.c.a.c(animationInfo)
            }
        }
    }
}
