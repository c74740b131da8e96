package com.teldeto.alldownloadvideos.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.webkit.WebResourceRequest
import android.view.View
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.LanguageActivity
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsMainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// The main screen as a later run opens it (see StartRoutesTest), and the way back with a result.
object FromMain {
    /** A page's request for [url] as the browser's WebView reports it to the app's sniffer. */
    fun webRequest(url: String, referer: String, mainFrame: Boolean = false) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("Referer" to referer)
    }

    val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("ALL_DOWNLOADER_PREF", Context.MODE_PRIVATE)

    fun open(connected: Boolean = true): MainActivity {
        if (connected) online()
        prefs.edit().putString("localeLanguageCode", "en").putBoolean("isHelpDone", true)
            .putBoolean("isFirstSession", false).commit()
        // The splash waits for its background checks (real threads) before it moves on.
        var screen = AppRunner.start()
        repeat(40) {
            if (screen is LanguageActivity) return tap(screen, R.id.contentLayout) as MainActivity
            Thread.sleep(50)
            AppRunner.settle(screen, 1)?.let { screen = AppRunner.start(it) }
        }
        error("the start stayed on ${screen.javaClass.simpleName}")
    }

    /** A later run's main screen on its Downloads tab. */
    fun downloadsTab(): Pair<MainActivity, DownloadsMainFragment> {
        val main = open()
        main.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.navigation_downloads
        AppRunner.settle(main, 1)
        return main to main.supportFragmentManager.fragments.filterIsInstance<DownloadsMainFragment>().single()
    }

    /** The Downloads tab turned to [index]: the view of the page it shows. */
    fun downloadsPage(main: MainActivity, tab: DownloadsMainFragment, index: Int): View {
        tab.binding.tabLayout.getTabAt(index)!!.select()
        AppRunner.settle(main, 2)
        return tab.childFragmentManager.fragments.single { it.isResumed && it.view?.isShown == true }.requireView()
    }

    /** The phone on a network with internet access, as the app's connection checks ask. */
    fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Taps the view until the screen starts another one, then runs that one until it waits. */
    fun tap(activity: Activity, viewId: Int, taps: Int = 4): Activity = next(activity, taps) {
        activity.findViewById<View>(viewId)!!.performClick()
    }

    fun next(activity: Activity, taps: Int = 1, action: () -> Unit): Activity = AppRunner.start(started(activity, taps, action))

    /** What the screen starts on the action (the intent itself, for results handed back). */
    fun started(activity: Activity, taps: Int = 1, action: () -> Unit): Intent {
        repeat(taps) {
            action()
            AppRunner.settle(activity, 2)?.let { return it }
        }
        error("${activity.javaClass.simpleName} started nothing")
    }

    /** Hands a finished screen's result to the one that started it with [request]. */
    fun returnResult(from: Activity, to: Activity, request: Intent) {
        shadowOf(to).receiveResult(request, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }
}
