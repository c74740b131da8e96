/*
 * Static one-call wrappers over platform APIs for audio focus, canvas clipping, media seeking and
 * autofill, each passing a fixed constant for the caller.
 */
package androidx.compose.material3.internal;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

public final class AudioClipHelpers {
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int i) {
        return new AudioFocusRequest.Builder(i);
    }

    public static void noOp() {
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        // Removes the rectangle from the current clip, so later draws on this canvas skip that
        // area.
        canvas.clipOutRect(rectF);
    }

    public static void abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void seekMediaPlayer(MediaPlayer mediaPlayer, long j) {
        // Mode 2 is MediaPlayer.SEEK_CLOSEST_SYNC: the seek goes to the sync frame nearest j
        // milliseconds.
        mediaPlayer.seekTo(j, 2);
    }

    public static void setImportantForAutofill(View view) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }
}
