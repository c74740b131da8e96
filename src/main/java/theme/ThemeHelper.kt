package theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the app's light or dark theme process-wide. mode is an AppCompatDelegate night mode:
 * 1 (MODE_NIGHT_NO) is light, 2 (MODE_NIGHT_YES) dark; activities already open are recreated.
 */
object ThemeHelper {
    fun setThemeMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
