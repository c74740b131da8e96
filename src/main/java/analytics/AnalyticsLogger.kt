package analytics

import android.util.Log

/**
 * The app's analytics events. Firebase Analytics is not part of this build, so every event is
 * written to the local log under the tag "AnalyticsLogger".
 */
object AnalyticsLogger {
    private const val TAG = "AnalyticsLogger"

    @JvmStatic
    fun logEvent(event: String) {
        Log.i(TAG, event)
    }

    /**
     * Free-form events (a rating, a suggestion) go to the same local log as logEvent.
     */
    @JvmStatic
    fun logCustomEvent(event: String) {
        Log.i(TAG, event)
    }
}
