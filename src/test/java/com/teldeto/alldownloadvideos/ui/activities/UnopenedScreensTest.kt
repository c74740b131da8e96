/*
 * Starts screens directly by intent and checks one visible effect on each. open() builds the
 * intent, applies any extras, launches the screen and lets it settle. The tutorials screen must
 * hold one back-stack entry and a filled container. The coming-soon list must have 12 sites,
 * including TikTok. The empty-URL screen must return the link trimmed as its result, and the
 * welcome screen must start MainActivity and finish itself.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.IntentsUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The screens that nothing in the app opens, started by intent: each shows its own layout.
@RunWith(RobolectricTestRunner::class)
class UnopenedScreensTest {

    @After
    fun tearDown() = AppRunner.closeAll()

    /**
     * extras runs with the intent as its receiver, so callers write putExtra(...) directly.
     */
    private fun open(cls: Class<out Activity>, extras: Intent.() -> Unit = {}): Activity {
        val activity = AppRunner.launch(Intent(RuntimeEnvironment.getApplication(), cls).apply(extras)).get()
        AppRunner.settle(activity, 2)
        return activity
    }

    @Test
    fun screensShowTheirLayouts() {
        val tutorials = open(TutorialsActivity::class.java)
        // Exactly one fragment transaction is on the back stack after the start.
        assertEquals(1, (tutorials as TutorialsActivity).supportFragmentManager.backStackEntryCount)
        assertTrue(tutorials.findViewById<android.view.ViewGroup>(R.id.container)!!.childCount > 0)

        val comingSoon = open(ComingSoonActivity::class.java) { putExtra("isFromHome", true) }
        val sites = comingSoon.findViewById<RecyclerView>(R.id.embeddedRecycler)!!
        assertEquals(12, sites.adapter!!.itemCount)
        assertTrue(AppRunner.visibleTexts(sites).contains(comingSoon.getString(R.string.tik_tok)))

        val emptyUrl = open(EmptyUrlActivity::class.java)
        // The spaces around the link must be trimmed, as the result check below shows.
        emptyUrl.findViewById<EditText>(R.id.urlInput)!!.setText(" https://example.com/v.mp4 ")
        emptyUrl.findViewById<android.view.View>(R.id.submitButton)!!.performClick()
        // The submit button sets RESULT_OK with the trimmed link under IntentsUtil.DOWNLOAD_LINK.
        assertEquals(Activity.RESULT_OK, shadowOf(emptyUrl).resultCode)
        assertEquals("https://example.com/v.mp4", shadowOf(emptyUrl).resultIntent.getStringExtra(IntentsUtil.DOWNLOAD_LINK))

        val welcome = open(WelcomeScreenActivity::class.java)
        welcome.findViewById<android.view.View>(R.id.startButton)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }
}
