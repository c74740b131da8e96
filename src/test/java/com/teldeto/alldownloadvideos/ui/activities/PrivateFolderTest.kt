/*
 * Drives the private folder through real taps and checks stored preferences, toasts, files on disk
 * and list rows. publicVideo and pinSet set up the disk and preferences. typePin and answer drive
 * the keypad and the security-question field, and option taps an entry of a row's options sheet by
 * position. Each screen's successor is taken from AppRunner.settle or the shadow's next started
 * activity, then launched by the test itself. Provider roots are forgotten before each test, and
 * AppRunner closes everything after it.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

// The private folder from the app's start: PIN and security question, moving files in and out, delete, reset.
@RunWith(RobolectricTestRunner::class)
class PrivateFolderTest {
    @Before fun forgetProviderRoots() = AppRunner.forgetProviderRoots()

    @After fun closeApp() = AppRunner.closeAll()

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("ALL_DOWNLOADER_PREF", Context.MODE_PRIVATE)

    /**
     * Writes 10 bytes into All Video Downloader/Video, the folder the Downloads tab's videos page
     * lists.
     */
    private fun publicVideo(name: String) = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader/Video"
    ).apply { mkdirs() }.let { File(it, name).apply { writeBytes(ByteArray(10)) } }

    /**
     * Only builds the path; the callers create the file or check whether it exists.
     */
    private fun privateVideo(name: String) = File(app.getExternalFilesDir(null), "Videos/$name")

    /** A later run to the main screen's Downloads tab, videos page. */
    private fun openDownloads(): Pair<MainActivity, RecyclerView> {
        val (main, tab) = FromMain.downloadsTab()
        return main to FromMain.downloadsPage(main, tab, 1).findViewById(R.id.recyclerList)!!
    }

    /**
     * Allows up to 250 rounds of 20 ms, about 5 s; on timeout it returns without failing and
     * leaves the failure to the assertions that follow.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(250) { if (check()) return; Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }

    /** Taps the options sheet entry [entry] of the row [row] in [list]. */
    private fun option(list: RecyclerView, row: Int, entry: Int, more: Int = R.id.moreButton) {
        list.getChildAt(row).findViewById<View>(more)!!.performClick()
        ShadowLooper.idleMainLooper()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(2131362857)!!
        // The dialog's list gets no layout pass otherwise, so it would have no children to tap.
        // Entries are picked by child position, so the sheet's order matters: in the private
        // folder 0 shares, 1 moves to public and 2 deletes.
        options.measure(0, 0); options.layout(0, 0, 1000, 1000)
        options.getChildAt(entry).performClick()
        ShadowLooper.idleMainLooper()
    }

    private val keys = listOf(R.id.privacyRow, R.id.genderRow, R.id.birthRow, R.id.countryRow, R.id.cityRow,
        R.id.addressRow, R.id.zipRow, R.id.languageRow, R.id.timezoneRow, R.id.notificationRow)

    /** Types [pin] on the keypad and lets the next step come; returns the screen it starts, if any. */
    private fun typePin(screen: Activity, pin: String): Intent? {
        // it - '0' turns the digit character into an index; '3' gives keys[3], countryRow.
        pin.forEach { screen.findViewById<View>(keys[it - '0'])!!.performClick() }
        // Null when the keypad started nothing, as after a wrong PIN.
        return AppRunner.settle(screen, 1)
    }

    private fun answer(screen: Activity, text: String) {
        screen.findViewById<EditText>(R.id.inputField)!!.setText(text)
        screen.findViewById<View>(R.id.submitButton)!!.performClick()
        // Idling runs the work the submit button posted.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun movingAVideoInSetsThePinAndQuestionAndListsItInThePrivateTab() {
        val video = publicVideo("secret.mp4")
        val (main, list) = openDownloads()
        waitFor { list.childCount == 1 }
        // Entry 1 of a Downloads row moves the video in; with no PIN stored it starts the setup
        // screen.
        option(list, 0, 1)
        val set = AppRunner.launch(shadowOf(main).nextStartedActivity).get()
        assertEquals(PrivateFolderSetActivity::class.java, set.javaClass)

        typePin(set, "1234")
        // A confirmation that differs from the first PIN shows wrong_pin, clears the field and
        // stores nothing.
        typePin(set, "1235")
        assertEquals(app.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast())
        assertEquals("", set.findViewById<TextView>(R.id.phone_input)!!.text.toString())
        assertFalse(prefs.contains("privateFolderKey"))
        // Retyping the first PIN is accepted as its confirmation, and the screen moves on to the
        // security question.
        typePin(set, "1234")
        answer(set, "blue")
        // The move runs off the main thread, so the test polls until the source file is gone.
        waitFor { !video.exists() }
        assertFalse(video.exists())
        assertTrue(privateVideo("secret.mp4").exists())
        assertEquals("1234", prefs.getString("privateFolderKey", null))
        assertEquals("blue", prefs.getString("securityQuestion", null))
        assertTrue(prefs.getBoolean("isKeySetForPrivate", false))

        // Once the answer is given, the setup screen starts the folder screen.
        val folder = AppRunner.launch(AppRunner.settle(set, 1)!!).get()
        val items = folder.findViewById<RecyclerView>(R.id.item_list)!!
        waitFor { items.childCount == 1 }
        // Collects the visible texts of every row and keeps the .mp4 names, so the row must show
        // the file's name.
        assertEquals(listOf("secret.mp4"), (0 until items.childCount).flatMap { AppRunner.visibleTexts(items.getChildAt(it)) }.filter { it.endsWith(".mp4") })
    }

    /** What a first setup stored, with [names] already in the private videos folder. */
    private fun pinSet(vararg names: String) {
        prefs.edit().putBoolean("isKeySetForPrivate", true).putString("privateFolderKey", "1234")
            .putString("securityQuestion", "blue").commit()
        // Creates the parent folder before writing, since privateVideo only builds the path.
        names.forEach { privateVideo(it).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) } }
    }

    /**
     * single() fails unless exactly one row shows the name; rows are found by name because their
     * order is not fixed here.
     */
    private fun row(items: RecyclerView, name: String) =
        (0 until items.childCount).single { name in AppRunner.visibleTexts(items.getChildAt(it)) }

    @Test
    fun theLockOpensTheFolderOnlyWithThePinAndItsFilesMoveBackOrAreDeleted() {
        pinSet("back.mp4", "gone.mp4")
        val (main, _) = openDownloads()
        // imageThree on the Downloads tab opens the lock screen, because a PIN is stored.
        main.supportFragmentManager.fragments.filterIsInstance<DownloadsMainFragment>().single().binding.imageThree.performClick()
        val set = AppRunner.launch(AppRunner.settle(main, 1)!!).get()
        // The wrong PIN starts no screen, so typePin returns null.
        assertEquals(null, typePin(set, "4321"))
        assertEquals(app.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast())
        val folder = AppRunner.launch(typePin(set, "1234")!!).get()
        assertEquals(PrivateFolderActivity::class.java, folder.javaClass)
        // The lock screen finishes itself once it has opened the folder.
        assertTrue(set.isFinishing)
        val items = folder.findViewById<RecyclerView>(R.id.item_list)!!
        // Without an animator, removed rows leave the list at once instead of lingering until an
        // animation ends.
        items.itemAnimator = null
        waitFor { items.childCount == 2 }

        // Share hands the private file over as a provider uri.
        option(items, row(items, "back.mp4"), 0, R.id.icon)
        // The started intent wraps the send intent in EXTRA_INTENT, the way a chooser does.
        val send = shadowOf(folder).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("content", send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.scheme)

        // Move to public: back in the Downloads folder, out of the private one and the list.
        option(items, row(items, "back.mp4"), 1, R.id.icon)
        waitFor { items.adapter!!.itemCount == 1 && !privateVideo("back.mp4").exists() }
        assertFalse(privateVideo("back.mp4").exists())
        // The file goes back to AllVideoDownloader/Videos, which is not the All Video
        // Downloader/Video folder that publicVideo writes into.
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "AllVideoDownloader/Videos/back.mp4").exists())

        // Delete asks first; its "Alert" button deletes.
        option(items, row(items, "gone.mp4"), 2, R.id.icon)
        // The confirm button's label is the alert string; tapping it deletes the file.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogOkText)!!
            .also { assertEquals(folder.getString(R.string.alert), it.text.toString()) }.performClick()
        waitFor { items.childCount == 0 }
        assertFalse(privateVideo("gone.mp4").exists())
    }

    @Test
    fun settingsResetsThePinAfterTheRightAnswer() {
        pinSet()
        val main = FromMain.open()
        // imageSix on the Home tab opens settings; FromMain.next performs the tap and returns the
        // screen it opened.
        val icon = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView().findViewById<View>(R.id.imageSix)!!
        val settings = FromMain.next(main) { icon.performClick() }
        val set = FromMain.next(settings) { settings.findViewById<View>(R.id.sixthPanel)!!.performClick() }
        assertEquals(PrivateFolderSetActivity::class.java, set.javaClass)

        // With a PIN already stored, the setup screen asks the question first; a wrong answer sets
        // the field's error and changes nothing.
        answer(set, "red")
        assertEquals(app.getString(R.string.incorrect_answer), set.findViewById<EditText>(R.id.inputField)!!.error)
        answer(set, "blue")
        // Lets the keypad come up after the right answer.
        AppRunner.settle(set, 1)
        typePin(set, "5678")
        // Typing the new PIN twice replaces 1234; the screen confirms with a toast and finishes.
        typePin(set, "5678")
        assertEquals("5678", prefs.getString("privateFolderKey", null))
        assertEquals(app.getString(R.string.pin_changed_sucessfully), ShadowToast.getTextOfLatestToast())
        assertTrue(set.isFinishing)
    }
}
