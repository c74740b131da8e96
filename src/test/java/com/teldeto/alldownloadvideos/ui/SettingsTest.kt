/*
 * Opens settings the way the main screen does. FromMain.started captures the intent from a
 * settings icon, the test checks its destination extra, and a ReplacingActivity is started from
 * it. main and request are kept in fields so that results can later be handed back with
 * FromMain.returnResult, since results are passed between screens by hand here. Small helpers find
 * the single SettingsFragment, tap a view and settle, or find a view inside the fragment's current
 * alert dialog. Each test checks both the stored prefs and the visible effect.
 */
package com.teldeto.alldownloadvideos.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.BrowserHistoryActivity
import com.teldeto.alldownloadvideos.ui.activities.LanguageActivity
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.activities.PolicyActivity
import com.teldeto.alldownloadvideos.ui.activities.ReplacingActivity
import com.teldeto.alldownloadvideos.ui.activities.TutorialSettingsActivity
import com.teldeto.alldownloadvideos.ui.fragments.FeedbackFragment
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment
import com.teldeto.alldownloadvideos.ui.fragments.SocialFragment
import com.teldeto.alldownloadvideos.utils.LanguageUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The settings screen as the user reaches it: the Home (or Social) settings icon on the main screen.
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The default night mode is static and shared by the whole process, and the theme test sets it
     * to yes, so it is put back after each test.
     */
    @After fun closeApp() {
        AppRunner.closeAll()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    /**
     * Both fields are set only by openSettings, so every test must call it before using
     * returnResult.
     */
    private lateinit var main: MainActivity
    private lateinit var request: Intent

    private fun openSettings(fromSocial: Boolean = false): ReplacingActivity {
        main = FromMain.open()
        val frags = main.supportFragmentManager.fragments
        // fromSocial uses the Social tab's imageTwo instead of Home's imageSix; both must start
        // the same Settings request.
        val icon = if (fromSocial) frags.filterIsInstance<SocialFragment>().single().requireView().findViewById<View>(R.id.imageTwo)!!
        else frags.filterIsInstance<HomeFragment>().single().requireView().findViewById<View>(R.id.imageSix)!!
        request = FromMain.started(main) { icon.performClick() }
        assertEquals("Settings", request.getStringExtra("destination"))
        return AppRunner.start(request) as ReplacingActivity
    }

    private val ReplacingActivity.settings get() = supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    private fun Activity.click(id: Int) { findViewById<View>(id)!!.performClick(); AppRunner.settle(this, 1) }
    /**
     * The !! fails when the fragment has no alert dialog open.
     */
    private fun SettingsFragment.dialogView(id: Int) = dialogUtils.alertDialog!!.findViewById<View>(id)!!

    @Test
    fun themeSearchEngineAndLinkDetectionAreStoredAndInEffect() {
        val screen = openSettings()
        val settings = screen.settings

        // Default search engine: the second one picked in the list dialog.
        screen.click(R.id.fourteenthPanel)
        val list = settings.dialogView(R.id.listDialogList) as RecyclerView
        // A RecyclerView creates no item views until it is measured and laid out, so without this
        // the holder lookup below returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settings.dialogView(R.id.dialogOkText).performClick()
        // The default of 0 makes a missing key fail the check rather than pass it.
        assertEquals(1, FromMain.prefs.getInt("searchEnginePos", 0))
        // The status row must show the first element of the pair at index 1.
        assertEquals(settings.listProvider.searchEngines[1].first, screen.findViewById<TextView>(R.id.statusText)!!.text.toString())

        // Link detection: on by default, the row turns it off.
        assertTrue(screen.findViewById<SwitchCompat>(R.id.darkModeSwitch)!!.isChecked)
        // The link-detection row is the one holding the darkModeSwitch id.
        screen.click(R.id.valueText)
        assertFalse(FromMain.prefs.getBoolean("isLinkDetect", true))
        assertFalse(screen.findViewById<SwitchCompat>(R.id.darkModeSwitch)!!.isChecked)
        // Off, a copied link stays out of Home's field when the main screen regains focus.
        main.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("link", "https://example.com/v"))
        // Calls the focus callback directly, since no real window change happens.
        main.onWindowFocusChanged(true)
        // Three rounds of settling and sleeping give the clipboard check time to run before the
        // field is read.
        repeat(3) { AppRunner.settle(main, 1); Thread.sleep(100) }
        assertEquals("", main.findViewById<EditText>(R.id.dropdownField)!!.text.toString())

        // Theme: dark chosen and applied; the settings screen closes and the main screen takes it on.
        screen.click(R.id.eighteenthPanel)
        (settings.dialogView(R.id.light) as RadioButton).isChecked = true
        settings.dialogView(R.id.theme).performClick()
        assertTrue(FromMain.prefs.getBoolean("isDarkMode", false))
        assertTrue(screen.isFinishing)
        // The main screen takes on the theme only once this result reaches it.
        FromMain.returnResult(screen, main, request)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun languageIsStoredAndTheScreensAreRecreatedInIt() {
        val screen = openSettings(fromSocial = true)
        // fourthPanel starts the language screen.
        val languageRequest = FromMain.started(screen) { screen.findViewById<View>(R.id.fourthPanel)!!.performClick() }
        val language = AppRunner.start(languageRequest) as LanguageActivity
        val list = language.findViewById<RecyclerView>(R.id.recyclerList)!!
        // The !! fails on a null entry in the list.
        val french = LanguageUtils.languages.indexOfFirst { it!!.shortForm == "fr" }
        // Scroll first, then lay out, so the item at the French position has a view holder.
        list.scrollToPosition(french); list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(french)!!.itemView.performClick()
        // contentLayout confirms the choice.
        language.click(R.id.contentLayout)
        assertEquals("fr", FromMain.prefs.getString("localeLanguageCode", ""))
        assertTrue(language.isFinishing)

        // The language screen's result closes settings with it, and the main screen is recreated.
        FromMain.returnResult(language, screen, languageRequest)
        // Settings finishes as soon as it receives the language result.
        assertTrue(screen.isFinishing)
        FromMain.returnResult(screen, main, request)
        AppRunner.settle(main, 1)
        // Recreating an activity destroys the old instance, so a destroyed main screen shows it
        // was recreated.
        assertTrue(main.isDestroyed)
    }

    @Test
    fun clearCacheEmptiesTheCacheAndShowsTheNewSize() {
        val screen = openSettings()
        // Writes a 300,000-byte file into the cache directory to be cleared.
        val junk = File(screen.cacheDir, "junk.bin").apply { writeBytes(ByteArray(300_000)) }
        AppRunner.settle(screen, 1)
        screen.click(R.id.thirdPanel)
        screen.settings.dialogView(R.id.dialogOkText).performClick()
        // The cache is cleared on an IO thread.
        repeat(200) { if (junk.exists()) { Thread.sleep(50); org.robolectric.shadows.ShadowLooper.idleMainLooper() } }
        AppRunner.settle(screen, 1)
        assertFalse(junk.exists())
        // Only checks that a size is shown, not its value.
        assertTrue(screen.findViewById<TextView>(R.id.titleText)!!.text.isNotEmpty())
    }

    @Test
    fun rowsOpenHistoryTutorialPolicyAndTheFeedbackMail() {
        val screen = openSettings()
        // started returns the intent without starting it, so only the target class is compared.
        assertEquals(BrowserHistoryActivity::class.java.name, FromMain.started(screen) { screen.findViewById<View>(R.id.tenthPanel)!!.performClick() }.component!!.className)
        assertEquals(TutorialSettingsActivity::class.java.name, FromMain.started(screen) { screen.findViewById<View>(R.id.nineteenthPanel)!!.performClick() }.component!!.className)
        assertEquals(PolicyActivity::class.java.name, FromMain.started(screen) { screen.findViewById<View>(R.id.twelfthPanel)!!.performClick() }.component!!.className)

        // Feedback: an option ticked, submitted as a mail with the device's details.
        screen.click(R.id.eighthPanel)
        val feedback = screen.supportFragmentManager.fragments.filterIsInstance<FeedbackFragment>().single().requireView()
        feedback.findViewById<View>(R.id.first_check_box)!!.performClick()
        val chooser = FromMain.started(screen) { feedback.findViewById<View>(R.id.subtitle_text)!!.performClick() }
        // The chooser carries the mail intent in its EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Decoding undoes the percent-encoding so the text checks see plain words.
        val text = Uri.decode(mail.data.toString())
        assertTrue(text.startsWith("mailto:feedback@"))
        // The body includes a device line built from Build.MANUFACTURER and Build.MODEL.
        assertTrue(text.contains("Device Model-" + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL))
        assertTrue(text.substringAfter("&body=").isNotBlank())
    }
}
