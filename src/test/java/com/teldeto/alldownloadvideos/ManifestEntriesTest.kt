/*
 * Asks the package manager which of this app's activities would handle each intent, and compares
 * class names. The launcher intent must open SplashActivity, and a plain-text share must open
 * MainActivity.
 */
package com.teldeto.alldownloadvideos

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The ways into the app that the manifest declares: the launcher and a shared link.
@RunWith(RobolectricTestRunner::class)
class ManifestEntriesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setPackage restricts matching to this app. When nothing matches, the result is null and the
     * assertion fails.
     */
    private fun handler(intent: Intent): String? =
        app.packageManager.resolveActivity(intent.setPackage(app.packageName), 0)?.activityInfo?.name

    @Test
    fun launcherOpensSplashAndSharedTextOpensMain() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        assertEquals("com.teldeto.alldownloadvideos.ui.activities.SplashActivity", handler(launcher))
        // Matching uses the action and MIME type; the link in EXTRA_TEXT does not affect which
        // activity is chosen.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com/v")
        assertEquals("com.teldeto.alldownloadvideos.ui.activities.MainActivity", handler(share))
    }
}
