package com.teldeto.alldownloadvideos

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teldeto.alldownloadvideos.ui.activities.HelpActivity
import com.teldeto.alldownloadvideos.ui.activities.LanguageActivity
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

// The app's start from its launcher, per route: first run, onboarding done without a purchase, and a
// later run with the preferences the app itself stored.
@RunWith(RobolectricTestRunner::class)
class StartRoutesTest {
    @After fun closeApp() = AppRunner.closeAll()

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("ALL_DOWNLOADER_PREF", Context.MODE_PRIVATE)

    /** Taps the view until the screen starts another one; returns that next screen once it waits. */
    private fun tapUntilNext(activity: Activity, viewId: Int, taps: Int = 4): Activity {
        repeat(taps) {
            activity.findViewById<View>(viewId)!!.performClick()
            AppRunner.settle(activity, 2)?.let { return AppRunner.start(it) }
        }
        error("${activity.javaClass.simpleName} started nothing")
    }

    @Test
    fun firstRunGoesThroughLanguageAndOnboardingToThePurchaseScreenThenMain() {
        val language = AppRunner.start()
        assertEquals(LanguageActivity::class.java, language.javaClass)
        val help = tapUntilNext(language, R.id.contentLayout)
        assertEquals(HelpActivity::class.java, help.javaClass)
        val purchase = tapUntilNext(help, R.id.primaryButton)
        assertEquals(PurchaseActivity::class.java, purchase.javaClass)
        val main = tapUntilNext(purchase, R.id.btnClose, 1)
        assertEquals(MainActivity::class.java, main.javaClass)
    }

    @Test
    fun laterRunReachesMainWithItsFourTabs() {
        // What the first run stored: the language screen's code, onboarding done, the main screen seen.
        prefs.edit().putString("localeLanguageCode", "en").putBoolean("isHelpDone", true)
            .putBoolean("isFirstSession", false).commit()
        // A later start: the splash goes to the language screen (the remote-config default), whose
        // confirmation now leads straight to the main screen.
        val language = AppRunner.start()
        val main = tapUntilNext(language, R.id.contentLayout)
        assertEquals(MainActivity::class.java, main.javaClass)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)!!
        assertEquals(4, nav.menu.size())
        assertEquals(4, main.findViewById<ViewPager2>(R.id.pager)!!.adapter!!.itemCount)
        assertTrue(main.findViewById<View>(R.id.pager)!!.isShown)

        // Back on another tab returns to Home; back on Home opens the exit sheet.
        val pager = main.findViewById<ViewPager2>(R.id.pager)!!
        nav.selectedItemId = R.id.navigation_social
        AppRunner.settle(main, 1)
        assertEquals(1, pager.currentItem)
        (main as MainActivity).onBackPressedDispatcher.onBackPressed()
        AppRunner.settle(main, 1)
        assertEquals(R.id.navigation_home, nav.selectedItemId)
        assertEquals(0, pager.currentItem)
        main.onBackPressedDispatcher.onBackPressed()
        AppRunner.settle(main, 1)
        assertTrue((ShadowDialog.getLatestDialog() as BottomSheetDialog).isShowing)
    }
}
