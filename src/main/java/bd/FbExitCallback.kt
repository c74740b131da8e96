package bd

import android.app.Activity
import gd.BackCallback

/**
 * Back on the Facebook screen: the screen closes once the interstitial is over.
 */
class FbExitCallback(private val activity: Activity) : BackCallback {
    override fun onDismissed() {
        activity.finish()
    }

    override fun onShown() {}
}
