/*
 * Chooses the app's display language and turns a Context into one that uses it. applySavedLanguage
 * reads the stored code from the ALL_DOWNLOADER_PREF preferences. On first run it derives that
 * code from the device language by searching languages, the lazily filled list of supported
 * entries. It then sets the process default locale and returns a new Context built from a
 * configuration carrying that locale and its layout direction. Callers must use the returned
 * Context for the language to show in its resources.
 */
package com.teldeto.alldownloadvideos.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import com.teldeto.alldownloadvideos.R
import java.util.ArrayList
import java.util.Locale

/**
 * Holds the supported languages and applies the saved one. The key "localeLanguageCode" stores a
 * shortForm value from languages.
 */
object LanguageUtils {

    // Apply the saved language; without a saved one, the device language is saved first (English if unsupported)
    fun applySavedLanguage(context: Context?): Context? {
        // A null context skips all work and is returned as null.
        var localContext: Context? = context
        if (localContext != null) {
            val sharedPref = localContext.getSharedPreferences("ALL_DOWNLOADER_PREF", Context.MODE_PRIVATE)
            // A missing key and a stored null both map to the default, which the check below
            // treats as no language saved yet.
            var savedLanguageCode = sharedPref.getString("localeLanguageCode", "") ?: ""

            if (savedLanguageCode == "") {
                // For example, a code of "pt-BR" is cut at the first hyphen to "pt", while "fr"
                // passes through unchanged.
                val defaultLangCode = Locale.getDefault().language
                val langCode = if (defaultLangCode.contains("-", false)) {
                    defaultLangCode.substring(
                        0,
                        defaultLangCode.indexOf("-", 0, false)
                    )
                } else {
                    defaultLangCode
                }

                // Looks for an entry in languages whose shortForm equals the device code.
                var indexToSet = -1
                var currentIndex = 0

                // A linear scan in list order, where only whether a match exists matters, because
                // the value saved is langCode itself rather than the entry's shortForm.
                for (model in languages) {
                    if (model.shortForm == langCode) {
                        indexToSet = currentIndex
                        break
                    }
                    currentIndex++
                }

                // With "fr" the loop stops at index 7 and "fr" is saved; with a code absent from
                // the list the index stays -1 and "en" is saved instead.
                savedLanguageCode = if (indexToSet == -1) "en" else langCode

                val editor: SharedPreferences.Editor = sharedPref.edit()
                editor.putString("localeLanguageCode", savedLanguageCode)
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the next call finds the code and skips detection.
                editor.apply()
            }

            val locale = Locale(savedLanguageCode)
            // This changes the default locale for the whole process, which also affects later
            // Locale.getDefault calls and locale-sensitive formatting.
            Locale.setDefault(locale)
            val config: Configuration = localContext.resources.configuration
            config.setLocale(locale)
            // Layout direction follows the locale, so codes such as ar, fa, ur and iw give
            // right-to-left layouts.
            config.setLayoutDirection(locale)
            // The new Context carries the chosen locale in its resources; localContext now refers
            // to it, and it is what the method returns.
            localContext = localContext.createConfigurationContext(config)
        }
        return localContext
    }

    /**
     * Filled on first read, and the order here is the display order. Each shortForm must be unique
     * and match what Locale.getDefault().language reports; otherwise the lookup above falls back
     * to "en". isSelected starts false for every entry.
     */
    val languages: ArrayList<LanguageSelectionModel> = ArrayList()
        get() {
            // The emptiness check runs on every read, so clearing the list makes the next read
            // refill it with the same entries.
            if (field.isEmpty()) {
                // Arguments follow the constructor order: flag drawable, English name, name in the
                // language itself, and code.
                field.add(LanguageSelectionModel(R.drawable.ic_usa, "English", "English", "en", false))
                field.add(LanguageSelectionModel(R.drawable.ic_sa, "Afrikaans", "Afrikaans", "af", false))
                field.add(LanguageSelectionModel(R.drawable.geo_ar, "Arabic", "العربية", "ar", false))
                field.add(LanguageSelectionModel(R.drawable.flag_bd, "Bengali", "বাংলা", "bn", false))
                field.add(LanguageSelectionModel(R.drawable.ic_chin, "Chinese", "简体中文）", "zh", false))
                field.add(LanguageSelectionModel(R.drawable.ic_catla, "Catalan", "català", "ca", false))
                field.add(LanguageSelectionModel(R.drawable.ic_de, "German", "Deutsch", "de", false))
                field.add(LanguageSelectionModel(R.drawable.ic_fran, "French", "Français", "fr", false))
                field.add(LanguageSelectionModel(R.drawable.ic_hindi, "Hindi", "हिंदी", "hi", false))
                field.add(LanguageSelectionModel(R.drawable.geo_uk, "Ukrainian", "українська", "uk", false))
                field.add(LanguageSelectionModel(R.drawable.ic_it, "Italian", "Italiana", "it", false))
                field.add(LanguageSelectionModel(R.drawable.ic_malay, "Malay", "Melayu", "ms", false))
                field.add(LanguageSelectionModel(R.drawable.ic_dutch, "Dutch", "Nederlands", "nl", false))
                field.add(LanguageSelectionModel(R.drawable.ic_ru, "Russian", "Русский", "ru", false))
                field.add(LanguageSelectionModel(R.drawable.ic_kor, "Korean", "한국인", "ko", false))
                field.add(LanguageSelectionModel(R.drawable.ic_sp, "Spanish", "Española", "es", false))
                field.add(LanguageSelectionModel(R.drawable.ic_trk, "Turkish", "Türkçe", "tr", false))
                field.add(LanguageSelectionModel(R.drawable.ic_indo, "Indonesian", "bahasa Indonesia", "in", false))
                field.add(LanguageSelectionModel(R.drawable.geo_pt, "Portuguese", "português", "pt", false))
                field.add(LanguageSelectionModel(R.drawable.ic_thi, "Thai", "แบบไทย", "th", false))
                field.add(LanguageSelectionModel(R.drawable.ic_jap, "Japanese", "日本語", "ja", false))
                field.add(LanguageSelectionModel(R.drawable.ic_danish, "Danish", "dansk", "da", false))
                field.add(LanguageSelectionModel(R.drawable.ic_pi, "Persian", "فارسی", "fa", false))
                field.add(LanguageSelectionModel(R.drawable.ic_vit, "Vietnamese", "Tiếng Việt", "vi", false))
                field.add(LanguageSelectionModel(R.drawable.ic_pk, "Urdu", "اردو", "ur", false))
                field.add(LanguageSelectionModel(R.drawable.ic_wally, "Hebrew", "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea", "iw", false))
                field.add(LanguageSelectionModel(R.drawable.ic_pol, "Polish", "polski", "pl", false))
                field.add(LanguageSelectionModel(R.drawable.ic_hu, "Hungarian", "Magyar", "hu", false))
                field.add(LanguageSelectionModel(R.drawable.geo_bs, "Bosnian", "bosanski", "bs", false))
                field.add(LanguageSelectionModel(R.drawable.geo_am, "Amharic", "አማርኛ", "am", false))
                field.add(LanguageSelectionModel(R.drawable.geo_az, "Azerbaijani", "Azərbaycanlı", "az", false))
                field.add(LanguageSelectionModel(R.drawable.geo_eu, "Basque", "euskara", "eu", false))
                field.add(LanguageSelectionModel(R.drawable.geo_bul, "Bulgarian", "български", "bg", false))
                field.add(LanguageSelectionModel(R.drawable.geo_mm, "Burmese", "မြန်မာ", "my", false))
                field.add(LanguageSelectionModel(R.drawable.geo_hr, "Croatian", "Hrvatski", "hr", false))
                field.add(LanguageSelectionModel(R.drawable.ic_that, "Czech", "čeština", "cs", false))
                field.add(LanguageSelectionModel(R.drawable.geo_et, "Estonian", "eesti keel", "et", false))
                field.add(LanguageSelectionModel(R.drawable.geo_tl, "Filipino", "pilipino", "tl", false))
                field.add(LanguageSelectionModel(R.drawable.geo_fi, "Finnish", "Suomalainen", "fi", false))
                field.add(LanguageSelectionModel(R.drawable.geo_el, "Greek", "Ελληνικά", "el", false))
                field.add(LanguageSelectionModel(R.drawable.geo_ka, "Georgian", "ქართველები", "ka", false))
                field.add(LanguageSelectionModel(R.drawable.geo_gl, "Galician", "galego", "gl", false))
                field.add(LanguageSelectionModel(R.drawable.geo_ky, "Kyrgyz", "Кыргызча", "ky", false))
                field.add(LanguageSelectionModel(R.drawable.geo_km, "Khmer", "ខ្មែរ", "km", false))
                field.add(LanguageSelectionModel(R.drawable.ic_hindi, "Kannada", "ಕನ್ನಡ", "kn", false))
                field.add(LanguageSelectionModel(R.drawable.geo_lv, "Latvian", "latviski", "lv", false))
                field.add(LanguageSelectionModel(R.drawable.geo_la, "Lao", "ພາສາລາວ", "lo", false))
                field.add(LanguageSelectionModel(R.drawable.geo_lt, "Lithuanian", "lietuvių", "lt", false))
                field.add(LanguageSelectionModel(R.drawable.geo_mk, "Macedonian", "македонски", "mk", false))
                field.add(LanguageSelectionModel(R.drawable.geo_mn, "Mongolian", "Монгол", "mn", false))
                field.add(LanguageSelectionModel(R.drawable.ic_ml, "Malayalam", "മലയാളം", "ml", false))
                field.add(LanguageSelectionModel(R.drawable.ic_mr, "Marathi", "मराठी", "mr", false))
                field.add(LanguageSelectionModel(R.drawable.geo_nl, "Nepali", "नेपाली", "ne", false))
                field.add(LanguageSelectionModel(R.drawable.geo_ro, "Romanian", "Română", "ro", false))
                field.add(LanguageSelectionModel(R.drawable.geo_sw, "Swahili", "kiswahili", "sw", false))
                field.add(LanguageSelectionModel(R.drawable.geo_sr, "Serbian", "Српски", "sr", false))
                field.add(LanguageSelectionModel(R.drawable.geo_sk, "Slovak", "slovenský", "sk", false))
                field.add(LanguageSelectionModel(R.drawable.geo_si, "Sinhala", "සිංහල", "si", false))
                field.add(LanguageSelectionModel(R.drawable.geo_so, "Somali ", "Soomaali ", "so", false))
                field.add(LanguageSelectionModel(R.drawable.ic_ta, "Tamil", "தமிழ்", "ta", false))
                field.add(LanguageSelectionModel(R.drawable.ic_te, "Telugu", "తెలుగు", "te", false))
                field.add(LanguageSelectionModel(R.drawable.geo_uz, "Uzbek", "o'zbek", "uz", false))
            }
            // The getter returns the backing list itself, so changes made by a caller are seen by
            // every later reader.
            return field
        }
}
