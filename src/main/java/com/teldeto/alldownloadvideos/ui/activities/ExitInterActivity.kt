/*
 * Exit screen that shows a ripple layout, then logs app_closed and finishes after a configured
 * delay spent in the foreground. onCreate builds a Runnable that calls proceed. onResume posts it
 * on the main handler, and onPause and onDestroy remove it. The countdown therefore restarts from
 * the full delay after each resume and does not fire while the screen is paused.
 */
package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger.logEvent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.teldeto.alldownloadvideos.R
import config.exitInterDelay

class ExitInterActivity : ad.BaseAdActivity() {
    lateinit var runnable: Runnable
    var resumed = false
    /**
     * Clears resumed before finishing, so the flag stops reporting that the screen is in the
     * foreground.
     */
    override fun proceed() {
        resumed = false
        logEvent("app_closed")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "exit"
        activityName = "ExitInterActivity"
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_exit_inter, null, false)
        // The layout must contain the ripple pulse image, as the view binding requires
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.layout_ripplepulse1) == null) {
            val resourceName = view.resources.getResourceName(R.id.layout_ripplepulse1)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast holds only while the layout's root element is a RelativeLayout.
        val layout = view as RelativeLayout
        setContentView(layout)
        // The runnable is assigned here so onResume, which runs after onCreate, has something to
        // post.
        runnable = Runnable { proceed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check keeps removal from failing on an unassigned lateinit if the runnable was never
        // created.
        if (::runnable.isInitialized) {
            mainHandler().removeCallbacks(runnable)
        }
    }

    override fun onPause() {
        super.onPause()
        if (::runnable.isInitialized) {
            resumed = false
            mainHandler().removeCallbacks(runnable)
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // The configured delay is given in seconds
        mainHandler().postDelayed(runnable, exitInterDelay * 1000L)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
