package com.teldeto.alldownloadvideos.ads

import ads.AdDialogs
import androidx.appcompat.app.AppCompatActivity
import com.teldeto.alldownloadvideos.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdDialogsTest {

    @After
    fun clear() {
        AdDialogs.loadingDialog = null
    }

    // The one loading dialog put up while a full-screen ad is awaited: back and outside touches
    // can't close it, asking again keeps the same dialog, and a screen going away shows nothing.
    @Test
    fun loadingDialogIsSharedUncancellableAndSkipsFinishingScreens() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AllDownloadVideos) }.create().get()
        AdDialogs.createLoadingDialog(activity)
        val dialog = AdDialogs.loadingDialog!!
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)

        AdDialogs.createLoadingDialog(activity)
        assertSame(dialog, AdDialogs.loadingDialog)

        activity.finish()
        AdDialogs.showLoadingDialog(activity)
        assertFalse(dialog.isShowing)
    }
}
