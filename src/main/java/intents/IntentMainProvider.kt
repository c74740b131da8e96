package intents

import android.content.Intent

/**
 * Gives NotificationHelper what it needs to open the main screen from a notification; bound to
 * helpers.ContextHelper in AppComponent2. Its members come with NotificationHelper, their only caller.
 */
interface IntentMainProvider {
    /**
     * Opens the main screen on the download queue.
     */
    fun mainIntent(): Intent
}
