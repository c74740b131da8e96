/*
 * Static wrappers for a color-space bound, channel creation, an asset-based Typeface builder, UTC
 * offset conversion, focusability, media seeking and font variation settings.
 */
package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.content.res.AssetManager;
import android.graphics.ColorSpace;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.TextPaint;
import android.view.View;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public final class TypefaceChannelHelpers {
    public static float getMinValue(ColorSpace.Rgb rgb) {
        // Index 0 is the first color component, so this is the lower bound of that component only.
        return rgb.getMinValue(0);
    }

    public static NotificationChannel createNotificationChannel(String str, String str2) {
        // Importance 3 is IMPORTANCE_DEFAULT; str is the id and str2 the user-visible name.
        return new NotificationChannel(str, str2, 3);
    }

    public static Typeface.Builder createTypefaceBuilder(AssetManager assetManager, String str) {
        // str is a path inside the assets, resolved by the given AssetManager.
        return new Typeface.Builder(assetManager, str);
    }

    public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        // Keeps the same instant and attaches offset zero, so the fields read as UTC wall time.
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static void setFocusable(int i, View view) {
        // i is one of View.NOT_FOCUSABLE, FOCUSABLE or FOCUSABLE_AUTO.
        view.setFocusable(i);
    }

    public static void seekMediaPlayer(MediaPlayer mediaPlayer, long j) {
        // Mode 0 is SEEK_PREVIOUS_SYNC: the seek goes to the nearest sync frame at or before j.
        mediaPlayer.seekTo(j, 0);
    }

    public static void setFontVariationSettings(TextPaint textPaint, String str) {
        textPaint.setFontVariationSettings(str);
    }
}
