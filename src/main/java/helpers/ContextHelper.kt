package helpers

import android.content.Context
import android.content.Intent
import intents.IntentMainProvider

/**
 * The IntentMainProvider built on the application context (AppComponent2 branch 8).
 */
class ContextHelper(val context: Context) : IntentMainProvider {
    // MainActivity takes a MAIN intent flagged IS_FROM_NOTIFICATION to the download queue
    override fun mainIntent(): Intent =
        Intent(Intent.ACTION_MAIN)
            .setClassName(context, "com.teldeto.alldownloadvideos.ui.activities.MainActivity")
            .putExtra("IS_FROM_NOTIFICATION", true)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
}
