/*
 * Gathers numeric, parcel, string and vector-path helpers with a multi-role callback class whose
 * int code a picks the behaviour. The code chooses a track-group conversion or entry unwrap, the
 * extractor type, and the listener branch. The same instance also reads an app's target SDK as
 * text, and checks rect inclusion by delegating to TextInclusionStrategy. It forwards a map to a
 * config provider and widens fixed corner sizes into adjusted ones.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Parcel;

import androidx.collection.l_2;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.unit.Dp;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.PlaybackEventListener;
import app.components.ComponentCreator;
import app.components.ComponentResolver;
import app.container.ContainerExtractor;
import app.extractor.ExtractorProvider;
import app.extractor.StreamExtractor;
import app.listeners.ListenerRegistry;
import app.mapping.MappedEntry;
import app.media.MediaDetail;
import app.shape.AdjustedCornerMeasure;
import app.shape.CornerMeasure;
import app.shape.FixedCornerMeasure;
import app.shape.ShapeModel;
import app.single.SingleExtractor;
import app.versions.VersionComponents;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.common.collect.a0;
import com.google.common.collect.u;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.mbridge.msdk.setting.g_2;
import com.mbridge.msdk.setting.h_2;

import java.util.List;
import java.util.Map;

public final class d_2 implements TextInclusionStrategy, VersionComponents.ContextReader, ComponentCreator, ListenerRegistry.Event,
        com.google.common.base.e_2, ExtractorProvider, ShapeModel.CornerTransform, com.mbridge.msdk.config.component.info.provider.listener.a_2 {
    /**
     * Type code. Values 15 and 17 change apply and createExtractors, and 13 marks one listener
     * branch.
     */
    public final int a;

    public d_2(int type) {
        this.a = type;
    }

    /**
     * A hash-combining step: the Dp hash plus offset, times the multiplier, with int overflow
     * wrapping silently.
     */
    public static int d(float value, int offset, int multiplier) {
        return (Dp.hashCode_impl(value) + offset) * multiplier;
    }

    /**
     * Multiplies before dividing, so truncation happens last. For example, (10, 3, 4, 2, 5) gives
     * 30/4 = 7, plus 2 is 9, and max(9, 5) is 9. A large value times numerator can overflow int.
     */
    public static int e(int value, int numerator, int denominator, int offset, int minimum) {
        return Math.max(value * numerator / denominator + offset, minimum);
    }

    public static IObjectWrapper g(Parcel parcel) {
        // The binder is read before recycle because the parcel must not be touched once it is
        // recycled.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static g_2 h(h_2 settings) {
        return settings.d(com.mbridge.msdk.foundation.controller.c_2.n().b());
    }

    /**
     * Counts from the end: offset 1 removes the last element and offset 2 removes the one before
     * it.
     */
    public static Object i(MutableVector mutableVector, int offset) {
        return mutableVector.removeAt(mutableVector.getSize() - offset);
    }

    public static String j(RecyclerView recyclerView, StringBuilder builder) {
        // Appends the view's exception label to the caller's builder, which is changed in place.
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    public static String k(String prefix, String suffix, long value) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String l(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String m(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder n(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Adds one reflective cubic, closes the subpath, and returns the node list built so far.
     */
    public static List o(PathBuilder pathBuilder, float x1, float y1, float dx, float dy) {
        pathBuilder.reflectiveCurveToRelative(x1, y1, dx, dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Opens a new subpath at (x, y), then draws right by dx and down by dy, leaving the path open
     * for more segments.
     */
    public static void p(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }

    @Override
    public final void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a_2.b(map);
    }

    @Override
    public final Object apply(Object obj) {
        // Type 15 converts the media source's track groups into a collection. Every other type
        // unwraps the value of a MappedEntry.
        switch (this.a) {
            case 15:
                return u.m(a0.b(((androidx.media3.exoplayer.source.g_2) obj).getTrackGroups().b, new l_2(17)));
            default:
                return ((MappedEntry) obj).value;
        }
    }

    @Override
    public final Object c(ComponentResolver resolver) {
        return FirebaseSessionsRegistrar.a(resolver);
    }

    @Override
    public final StreamExtractor[] createExtractors() {
        // Type 17 yields a single-format extractor, and any other code yields the container
        // extractor.
        switch (this.a) {
            case 17:
                return new StreamExtractor[]{new SingleExtractor()};
            default:
                return new StreamExtractor[]{new ContainerExtractor()};
        }
    }

    @Override
    public final String f(Context context) {
        // Returns the target SDK as text, for example "34", or an empty string when the context
        // has no ApplicationInfo.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    @Override
    public final void invoke(Object obj) {
        // Both branches only cast the listener; type 13 comes from the MediaDetail constructor.
        int type = this.a;
        PlaybackEventListener listener = (PlaybackEventListener) obj;
        switch (type) {
            case 13:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public final boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.a(rect, rect2);
    }

    public d_2(PlaybackEventListener.EventInfo eventInfo, androidx.media3.common.a_2 commonInfo, androidx.media3.exoplayer.h_2 playerInfo) {
        // Fixed to type 14, which invoke treats as its default branch.
        this.a = 14;
    }

    @Override
    public final CornerMeasure a(CornerMeasure measure) {
        int i = MaskableFrameLayout.i;
        // Only FixedCornerMeasure is rewrapped, keeping its size; relative or other measures pass
        // through unchanged.
        return measure instanceof FixedCornerMeasure ? new AdjustedCornerMeasure(((FixedCornerMeasure) measure).size) : measure;
    }

    public d_2(PlaybackEventListener.EventInfo eventInfo, MediaDetail detail) {
        // Fixed to type 13.
        this.a = 13;
    }
}
