/*
 * Static wrappers that read a color-space ordinal, request audio focus, turn on StrictMode
 * unbuffered-I/O detection, and mark a text input layout as important for autofill.
 */
package androidx.compose.material3.internal;

import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;

import com.google.android.material.textfield.TextInputLayout;

public final class AudioFocusAutofillHelpers {
    public static int getSmpteCOrdinal() {
        return ColorSpace.Named.SMPTE_C.ordinal();
    }

    public static void requestAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // The integer result of requestAudioFocus is not passed back to the caller.
        audioManager.requestAudioFocus(audioFocusRequest);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void setImportantForAutofill(TextInputLayout textInputLayout) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        textInputLayout.setImportantForAutofill(1);
    }
}
