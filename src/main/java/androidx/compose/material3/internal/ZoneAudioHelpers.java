/*
 * Static wrappers for a color-space ordinal, an audio-focus request builder, a UTC zone, exported
 * receiver registration, a path prefix test and decoding a fixed Base64 string with a decoder the
 * caller supplies.
 */
package androidx.compose.material3.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;

import java.nio.file.Path;
import java.time.ZoneId;
import java.util.Base64;

public final class ZoneAudioHelpers {
    public static int getBt2020Ordinal() {
        return ColorSpace.Named.BT2020.ordinal();
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // 1 is AudioManager.AUDIOFOCUS_GAIN, a request for focus of unknown duration.
        return new AudioFocusRequest.Builder(1);
    }

    public static ZoneId getUtcZoneId() {
        // Returns a zone with id UTC and fixed zero offset. It has the same rules as
        // ZoneOffset.UTC but is not equal to it.
        return ZoneId.of("UTC");
    }

    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so other apps' broadcasts can reach this receiver.
        context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    public static boolean isParentPath(Path path) {
        // Compares whole name elements, not characters: ../a gives true, while ..a/b gives false.
        return path.startsWith("..");
    }

    public static byte[] decodeEmbeddedBytes(Base64.Decoder decoder) {
        // Each call returns a new array. If the given decoder rejects the string, it throws
        // IllegalArgumentException.
        return decoder.decode("eyJwcmltYXJ5S2V5SWQiOjMzMTUxOTk4MTksImtleSI6W3sia2V5RGF0YSI6eyJ0eXBlVXJsIjoidHlwZS5nb29nbGVhcGlzLmNvbS9nb29nbGUuY3J5cHRvLnRpbmsuRWNkc2FQdWJsaWNLZXkiLCJ2YWx1ZSI6IkVnWUlBeEFDR0FFYUlRQVNoRGZwOUM5QjcrMU1nMmJQbHJ5WExPOHVScDd6YWZJMldSYURmR1ZqVmlJaEFJNFZzTmVrcCs0bVY0d2toZlhVb3pQZWs5TjgxcUdIK2plNnhjOFpoQkhQIiwia2V5TWF0ZXJpYWxUeXBlIjoiQVNZTU1FVFJJQ19QVUJMSUMifSwic3RhdHVzIjoiRU5BQkxFRCIsImtleUlkIjozMzE1MTk5ODE5LCJvdXRwdXRQcmVmaXhUeXBlIjoiVElOSyJ9XX0=");
    }
}
