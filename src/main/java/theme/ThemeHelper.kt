package theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * Sets the app-wide light or dark theme: 1 is light (MODE_NIGHT_NO), 2 is dark (MODE_NIGHT_YES).
 * Activities already open are recreated in the new mode.
 */
object ThemeHelper {
    fun setThemeMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
