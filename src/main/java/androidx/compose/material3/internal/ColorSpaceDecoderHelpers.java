/*
 * Static wrappers that return two color-space ordinals, clear a bitmap decode option, and decode a
 * fixed Base64 string with a decoder the caller supplies.
 */
package androidx.compose.material3.internal;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.util.Base64;

public final class ColorSpaceDecoderHelpers {
    public static int getLinearSrgbOrdinal() {
        return ColorSpace.Named.LINEAR_SRGB.ordinal();
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // Null lets BitmapFactory keep the source's color space instead of converting to a
        // requested one.
        options.inPreferredColorSpace = null;
    }

    public static byte[] decodeEmbeddedBytes(Base64.Decoder decoder) {
        // Each call returns a new array. If the given decoder rejects the string, it throws
        // IllegalArgumentException.
        return decoder.decode("eyJwcmltYXJ5S2V5SWQiOjMwODI3ODA4ODgsImtleSI6W3sia2V5RGF0YSI6eyJ0eXBlVXJsIjoidHlwZS5nb29nbGVhcGlzLmNvbS9nb29nbGUuY3J5cHRvLnRpbmsuRWNkc2FQdWJsaWNLZXkiLCJ2YWx1ZSI6IkVnWUlBeEFDR0FFYUlRQkEyWW5HaWFpc3pEcGtJcWpjalorUTJ2alFUUldQZjhFcTlkZVlhNFpKa3lJaEFCQWFESTd6QWJkQXVpQmlnOWdHSkJ1VTUzSGg5Z0RCa0t2amswS2tabDhjIiwia2V5TWF0ZXJpYWxUeXBlIjoiQVNZTU1FVFJJQ19QVUJMSUMifSwic3RhdHVzIjoiRU5BQkxFRCIsImtleUlkIjozMDgyNzgwODg4LCJvdXRwdXRQcmVmaXhUeXBlIjoiVElOSyJ9XX0=");
    }

    public static int getAdobeRgbOrdinal() {
        return ColorSpace.Named.ADOBE_RGB.ordinal();
    }
}
