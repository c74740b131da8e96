package com.teldeto.alldownloadvideos

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

// Runs the app as a phone would: the launcher activity from the manifest, then each activity that the
// running one starts, until a screen waits for the user (starts nothing more while the clock runs on).
object AppRunner {
    private val app get() = RuntimeEnvironment.getApplication()

    fun launcherIntent(): Intent =
        app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    fun start(intent: Intent = launcherIntent(), maxScreens: Int = 8): Activity {
        var controller = launch(intent)
        repeat(maxScreens) {
            val next = settle(controller.get()) ?: return controller.get()
            controller = launch(next)
        }
        return controller.get()
    }

    /** Lets the clock run until the activity starts another one; null when it waits for the user. */
    fun settle(activity: Activity, seconds: Long = 10): Intent? {
        repeat(seconds.toInt() * 4) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS)
            shadowOf(activity).peekNextStartedActivity()?.let { return shadowOf(activity).nextStartedActivity }
        }
        return null
    }

    private val launched = mutableListOf<ActivityController<Activity>>()

    fun launch(intent: Intent): ActivityController<Activity> {
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent.setComponent(component)).also { launched += it }.setup()
    }

    /** Ends the run as a closed app would: every screen destroyed (objects that outlive it keep no observer). */
    fun closeAll() {
        launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        forgetProviderRoots()
    }

    /** FileProvider keeps the roots it first read for the whole JVM; tests make new folders, read again as by a new process. */
    fun forgetProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    fun visibleTexts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (!view.isShown) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
        return out
    }
}
