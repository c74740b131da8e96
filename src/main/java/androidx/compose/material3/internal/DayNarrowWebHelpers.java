/*
 * Static wrappers for a color-space ordinal, narrow weekday names and a WebView setting.
 */
package androidx.compose.material3.internal;

import android.graphics.ColorSpace;
import android.webkit.WebSettings;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

public final class DayNarrowWebHelpers {
    public static int getDciP3Ordinal() {
        return ColorSpace.Named.DCI_P3.ordinal();
    }

    public static String getNarrowDayName(DayOfWeek dayOfWeek, Locale locale) {
        // NARROW is often one letter, so two days can share it, for example T for Tuesday and
        // Thursday in English.
        return dayOfWeek.getDisplayName(TextStyle.NARROW, locale);
    }

    public static void disableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(false);
    }
}
