/*
 * Holds small string, span, path and logging helpers, plus one class that serves as several
 * callbacks selected by the int code in field a. It ranks media codecs and formats a name/value
 * pair as text. It builds a version-aware user-agent component and supplies a one-extractor array.
 * It forwards scene transitions and dispatches listener events by type code. It also turns the
 * outcome of a crash-report enqueue task into a Boolean after deleting the sent report file.
 */
package android.support.v4.media;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import app.analytics.PlaybackEventListener;
import app.basic.BasicExtractor;
import app.components.ComponentCreator;
import app.components.ComponentKey;
import app.components.ComponentResolver;
import app.crashreport.ReportSender;
import app.crashreport.SessionReport;
import app.extractor.ExtractorProvider;
import app.extractor.StreamExtractor;
import app.listeners.ListenerRegistry;
import app.load.LoadData;
import app.load.LoadInfo;
import app.logging.CrashLogger;
import app.media.NamedValue;
import app.media.PlayerApi;
import app.transition.SceneTransition;
import app.versions.UserAgentBuilder;
import app.versions.VersionEntry;
import app.versions.VersionRegistry;

import com.google.android.gms.internal.ads.zzee;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.mbridge.msdk.foundation.tools.q0_2;

import java.io.File;
import java.util.Set;

public final class a_2 implements ListenerRegistry.Event, ComponentCreator, MediaCodecUtil.c_2, Continuation, ExtractorProvider, com.google.common.base.e_2, SceneTransition.Notifier {
    /**
     * Type code fixed at construction. It decides which branch invoke takes: 3 sends a timeout
     * error, and every other value only casts the listener.
     */
    public final int a;

    public a_2(int type) {
        this.a = type;
    }

    /**
     * Starts a fresh path at the start point and adds one straight segment. The builder is
     * returned open, so callers can keep appending commands.
     */
    public static PathBuilder e(float startX, float startY, float endX, float endY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineTo(endX, endY);
        return pathBuilder;
    }

    /**
     * Uses the runtime class name, not the value. For example, an Integer with suffix " x" gives
     * "java.lang.Integer x".
     */
    public static String f(Number number, String suffix) {
        return number.getClass().getName().concat(suffix);
    }

    /**
     * Joins the parts in order, for example ("size=", 3, ']') gives "size=3]".
     */
    public static String g(String prefix, int value, char end) {
        return new StringBuilder(prefix).append(value).append(end).toString();
    }

    public static String h(String first, String second) {
        return first + second;
    }

    /**
     * Returns the builder, not a String, so the caller can keep appending before toString.
     */
    public static StringBuilder i(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * A new StyleSpan is made on each call, so spans never share an instance; start, end and flags
     * go straight to setSpan.
     */
    public static void j(int style, SpannableStringBuilder spannableStringBuilder, int start, int end, int flags) {
        spannableStringBuilder.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * The two texts are joined before the tag and message are handed to q0_2.b.
     */
    public static void k(String first, String second, String tag) {
        q0_2.b(tag, new StringBuilder(first).append(second).toString());
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the call, and the
     * full contents are then logged with the tag.
     */
    public static void l(StringBuilder builder, String text, int value, String tag) {
        builder.append(text);
        builder.append(value);
        zzee.zzc(tag, builder.toString());
    }

    // Prefers the software codecs; the raw MTK audio decoder ranks lowest before API 26.
    @Override
    public final int a(Object obj) {
        // The element is cast to d_2 and its a field is used as the codec name; any other element
        // type throws ClassCastException.
        String name = ((androidx.media3.exoplayer.mediacodec.d_2) obj).a;
        // For example, "c2.android.aac.decoder" scores 1 and "OMX.qcom.video.decoder.avc" scores
        // 0.
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        // Needs an exact name match and an SDK below 26 to reach -1; on API 26 or higher the raw
        // MTK decoder scores 0 like any other codec.
        if (Build.VERSION.SDK_INT >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return 0;
        }
        return -1;
    }

    @Override
    public final Object apply(Object obj) {
        NamedValue namedValue = (NamedValue) obj;
        // Gives "name: value", for example "Range: bytes=0-".
        return namedValue.name + ": " + namedValue.value;
    }

    @Override
    public final Object c(ComponentResolver resolver) {
        // Gathers every registered VersionEntry, so the user-agent builder sees all of the version
        // components.
        Set versions = resolver.getAll(ComponentKey.forClass(VersionEntry.class));
        // Lazily creates the shared registry with double-checked locking.
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                // Reading the instance again inside the lock stops two threads that both saw null
                // from each creating a registry.
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry();
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new UserAgentBuilder(versions, registry);
    }

    @Override
    public final StreamExtractor[] createExtractors() {
        // A new array and extractor are made on each call, so no extractor state is shared between
        // callers.
        return new StreamExtractor[]{new BasicExtractor()};
    }

    @Override
    public final void d(SceneTransition.Listener listener, SceneTransition transition, boolean flag) {
        // The transition is forwarded, and the boolean flag is ignored.
        listener.onTransition(transition);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            // Type 3 reports a timeout wrapped in an ExoPlaybackException to a PlayerApi.Listener.
            case 3:
                ((PlayerApi.Listener) obj).onError(new ExoPlaybackException(2, new ExoTimeoutException(1), 1003));
                return;
            case 4:
            case 5:
            case 6:
            case 10:
            case 11:
            // The cast with getClass() checks the type and rejects null, but calls no listener
            // method.
            default:
                ((PlaybackEventListener) obj).getClass();
                return;
            case 7:
                ((PlaybackEventListener) obj).getClass();
                return;
            case 8:
                ((PlaybackEventListener) obj).getClass();
                return;
            case 9:
                ((PlaybackEventListener) obj).getClass();
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        // The Boolean result is true only when the task succeeded, even if deleting the report
        // file afterwards fails.
        boolean successful = task.isSuccessful();
        boolean enqueued = true;
        if (successful) {
            SessionReport report = (SessionReport) task.getResult();
            String sessionId = report.getSessionId();
            CrashLogger logger = CrashLogger.instance;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + sessionId);
            File reportFile = report.getReportFile();
            // Deletion is attempted only after a successful enqueue, so a failed task leaves its
            // report file on disk.
            boolean deleted = reportFile.delete();
            String path = reportFile.getPath();
            if (deleted) {
                logger.debug("Deleted report file: ".concat(path));
            } else {
                logger.warn("Crashlytics could not delete report file: ".concat(path), null);
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return Boolean.valueOf(enqueued);
    }

    /**
     * Only the type code is kept; the event info and value are not stored.
     */
    public a_2(PlaybackEventListener.EventInfo eventInfo, Object value, int type) {
        this.a = type;
    }

    /**
     * Fixed to type 7. The name and both longs are not stored, so invoke takes its case 7 branch.
     */
    public a_2(PlaybackEventListener.EventInfo eventInfo, String name, long first, long second) {
        this.a = 7;
    }

    /**
     * Fixed to type 9. The load info and data are dropped.
     */
    public a_2(PlaybackEventListener.EventInfo eventInfo, LoadInfo loadInfo, LoadData loadData) {
        this.a = 9;
    }

    /**
     * Fixed to type 12, which invoke handles with its default branch.
     */
    public a_2(ReportSender sender) {
        this.a = 12;
    }
}
