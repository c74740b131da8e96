package com.teldeto.alldownloadvideos.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    // The premium gate: unpaid on a fresh install, a restored purchase survives a restart
    // (a new AppPreferences, as the app graph builds one per process), and a failed restore clears it.
    @Test
    fun purchaseFlagDefaultsUnpaidPersistsAndClears() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(AppPreferences(app).isAppPurchased())

        AppPreferences(app).setAppPurchased(true)
        assertTrue(AppPreferences(app).isAppPurchased())

        AppPreferences(app).setAppPurchased(false)
        assertFalse(AppPreferences(app).isAppPurchased())
    }
}
