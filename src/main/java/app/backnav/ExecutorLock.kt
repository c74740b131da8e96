/*
 * Holds a monitor object, a list of no-argument actions and a pending flag as mutable state shared
 * by whoever holds the instance.
 */
package app.backnav

import androidx.activity.ComponentActivity

class ExecutorLock(executor: ComponentActivity.c_2, textStyle: androidx.compose.ui.text.style.a_2) {
    val lock = Any()
    val queue = ArrayList<() -> Unit>()
    var pending = false
}
