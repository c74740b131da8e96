package com.teldeto.alldownloadvideos.utils

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

// AppClass.attachBaseContext runs every start through LanguageUtils.applySavedLanguage.
@RunWith(RobolectricTestRunner::class)
class LanguageUtilsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("ALL_DOWNLOADER_PREF", Context.MODE_PRIVATE)
    private val deviceLocale = Locale.getDefault()

    @After fun restoreLocale() = Locale.setDefault(deviceLocale)

    private fun startWithDeviceLanguage(language: String): Context? {
        Locale.setDefault(Locale(language))
        return LanguageUtils.applySavedLanguage(app)
    }

    // A language picked on the language screen wins over the device's, and the returned context
    // resolves in it.
    @Test
    fun storedLanguageIsApplied() {
        prefs.edit().putString("localeLanguageCode", "fr").commit()

        val context = startWithDeviceLanguage("de")!!

        assertEquals("fr", context.resources.configuration.locales[0].language)
        assertEquals("fr", Locale.getDefault().language)
    }

    // First start: a supported device language is stored and applied; an unsupported one falls
    // back to English.
    @Test
    fun firstStartStoresDeviceLanguageOrEnglish() {
        // AppClass has stored the language of its own start already: a first start has none.
        prefs.edit().clear().commit()
        startWithDeviceLanguage("de")
        assertEquals("de", prefs.getString("localeLanguageCode", ""))

        prefs.edit().clear().commit()
        val context = startWithDeviceLanguage("xx")!!
        assertEquals("en", prefs.getString("localeLanguageCode", ""))
        assertEquals("en", context.resources.configuration.locales[0].language)
    }
}
