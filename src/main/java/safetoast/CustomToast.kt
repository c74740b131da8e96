package safetoast

import android.content.Context
import android.widget.Toast

/**
 * Shows a toast built elsewhere. A failure while showing it (a window token that is gone, a
 * finishing activity) is swallowed, so a toast never crashes its caller.
 */
class CustomToast(context: Context, private val toast: Toast) {

    fun show() {
        try {
            toast.show()
        } catch (_: Exception) {
        }
    }
}
