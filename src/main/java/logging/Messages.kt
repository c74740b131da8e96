package logging

import android.util.Log

/**
 * Debug trace: logs message followed by value under tag (PlayVideoCallback: the list's data type).
 */
fun logMessage(value: Any?, message: String, tag: String) {
    Log.d(tag, message + value)
}
