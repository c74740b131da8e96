/*
 * Runs the app under Robolectric through AppRunner and FromMain, tapping real views and settling
 * activities between steps. exitSheet triggers a back press on the main screen and returns the
 * newest dialog as the exit sheet. rate builds on it: it registers an app that can resolve the
 * store link, sets the stars and taps rate. It then checks that the rated flag is stored and the
 * sheet closed, and returns the intent that was started, if any. Every test ends with
 * AppRunner.closeAll so the next one opens the app again.
 */
package com.teldeto.alldownloadvideos.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.HelpActivity
import com.teldeto.alldownloadvideos.ui.activities.LanguageActivity
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.activities.TutorialSettingsActivity
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import com.teldeto.alldownloadvideos.ui.ratingbar.BaseRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Back on Home opens the exit sheet: rate the app (the store only above 3 stars) or exit. First run's
// onboarding skip, and the how-to tutorial's four pages.
@RunWith(RobolectricTestRunner::class)
class ExitAndOnboardingTest {
    /**
     * JUnit runs this after every test, including failed ones.
     */
    @After fun closeApp() = AppRunner.closeAll()

    private fun exitSheet(main: MainActivity): BottomSheetDialog {
        main.onBackPressedDispatcher.onBackPressed()
        AppRunner.settle(main, 1)
        // The cast fails if the newest dialog is not a bottom sheet.
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    /** Rates on the sheet; returns what the rate button started, if anything. */
    private fun rate(stars: Float): Intent? {
        val main = FromMain.open()
        // A store app to take the link, as on a phone.
        shadowOf(main.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.teldeto.alldownloadvideos")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } })
        val sheet = exitSheet(main)
        // The stars are set on the rating bar directly, without any touch events.
        sheet.findViewById<BaseRatingBar>(R.id.ratingBar)!!.rating = stars
        sheet.findViewById<View>(R.id.buttonRate)!!.performClick()
        // settle hands back the intent the screen started, or null if nothing was started; that
        // return value is what rate gives to the caller.
        val started = AppRunner.settle(main, 2)
        // Both the 2-star and the 5-star test pass through here, so the flag is stored whatever
        // the rating.
        assertTrue(FromMain.prefs.getBoolean("KEY_USER_RATED", false))
        assertFalse(sheet.isShowing)
        return started
    }

    @Test
    fun fiveStarsOpenTheStore() {
        val store = rate(5f)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.data.toString().endsWith("details?id=com.teldeto.alldownloadvideos"))
    }

    @Test
    fun twoStarsOnlyCloseTheSheetAndTheNextSheetAsksNoMore() {
        assertNull(rate(2f))
        // Closing everything and opening again makes the next sheet read the stored flag.
        AppRunner.closeAll()
        val main = FromMain.open()
        assertFalse(exitSheet(main).findViewById<View>(R.id.buttonRate)!!.isShown)
    }

    @Test
    fun exitClosesTheApp() {
        val main = FromMain.open()
        val sheet = exitSheet(main)
        // With a rating of 0 the rate tap stores nothing.
        sheet.findViewById<View>(R.id.buttonRate)!!.performClick() // no stars yet: nothing stored
        assertFalse(FromMain.prefs.getBoolean("KEY_USER_RATED", false))
        sheet.findViewById<View>(R.id.buttonLater)!!.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun onboardingSkipGoesToItsLastPage() {
        // Unlike FromMain.open, no prefs are written first, so the start is expected to be a first
        // run that shows the language screen.
        val language = AppRunner.start() as LanguageActivity
        val help = FromMain.tap(language, R.id.contentLayout) as HelpActivity
        val pager = help.findViewById<ViewPager2>(R.id.pager)!!
        assertEquals(0, pager.currentItem)
        help.findViewById<View>(R.id.secondaryButton)!!.performClick()
        // One skip tap moves the pager from index 0 straight to index 2.
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun tutorialPagesThroughItsFourPagesAndCloses() {
        val main = FromMain.open()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val settings = FromMain.next(main) { home.requireView().findViewById<View>(R.id.imageSix)!!.performClick() }
        // One tap is enough here; tap retries up to four times by default.
        val tutorial = FromMain.tap(settings, R.id.nineteenthPanel, 1) as TutorialSettingsActivity
        AppRunner.settle(tutorial, 1)
        val pager = tutorial.findViewById<ViewPager2>(R.id.viewPagerUI)!!
        assertEquals(4, pager.adapter!!.itemCount)
        // Settling after each tap lets the page change land before the next tap. Three taps move
        // the pager from 0 to 3.
        repeat(3) { tutorial.findViewById<View>(R.id.all_button)!!.performClick(); AppRunner.settle(tutorial, 1) }
        assertEquals(3, pager.currentItem)
        // A tap on the last page, index 3, finishes the tutorial instead of paging.
        tutorial.findViewById<View>(R.id.all_button)!!.performClick()
        assertTrue(tutorial.isFinishing)
    }
}
