package helpers

import android.content.Context
import intents.IntentMainProvider

/**
 * The IntentMainProvider built on the application context (AppComponent2 branch 8).
 */
class ContextHelper(val context: Context) : IntentMainProvider
