/*
 * Bundles numeric, path, string and Compose helpers with a multi-role class whose type code a
 * picks behaviour. The code selects the Firebase registrar that c builds and the listener branch
 * in invoke. Other roles read an app's minimum SDK as text, make empty list instances, and test
 * rect inclusion through TextInclusionStrategy's second rule. The same instance also serves as a
 * result callback, a release hook and an event subscriber whose handlers do nothing.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextInclusionStrategy;

import app.analytics.PlaybackEventListener;
import app.components.ComponentCreator;
import app.components.ComponentResolver;
import app.events.EventPayload;
import app.events.EventSource;
import app.listeners.ListenerRegistry;
import app.media.MediaSnapshot;
import app.result.ResultCallback;
import app.versions.VersionComponents;

import com.google.android.gms.internal.ads.zzhzw;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.gson.internal.g_2;
import com.mbridge.msdk.foundation.tools.v0_2;
import com.teldeto.alldownloadvideos.ui.base.BaseNotificationPermissionFragment;

import java.util.ArrayList;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;

public final class e_2 implements TextInclusionStrategy, VersionComponents.ContextReader, g_2, ResultCallback, ComponentCreator, ListenerRegistry.Event, androidx.media3.exoplayer.drm.b_2.b_3, EventSource.Subscriber {
    /**
     * Type code: 15 picks the A/B-testing registrar, and constructors fix 13, 16 or 17.
     */
    public final int a;

    public e_2(int type) {
        this.a = type;
    }

    public static int a(float value) {
        return v0_2.a(com.mbridge.msdk.foundation.controller.c_2.n().d(), value);
    }

    /**
     * Counts decimal characters including the sign. For example, d(-42, 1) is the length of "-42"
     * (3) plus 1, which is 4.
     */
    public static int d(int value, int extra) {
        return String.valueOf(value).length() + extra;
    }

    /**
     * Integer.hashCode returns the value itself, so h(3, 1, 31) = (3 + 1) * 31 = 124.
     */
    public static int h(int value, int offset, int multiplier) {
        return (Integer.hashCode(value) + offset) * multiplier;
    }

    public static int i(Placeable placeable, int total, int divisor) {
        // With total 100, height 40 and divisor 2 this gives 30, the offset that centers the
        // placeable. Integer division truncates odd gaps.
        return (total - placeable.getHeight()) / divisor;
    }

    public static PathBuilder j(float x, float y) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        return pathBuilder;
    }

    public static String k(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String l(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder m(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Calls unsupported() first, then returns a new exception rather than throwing it.
     */
    public static KotlinNothingValueException n() {
        SnapshotStateMapKt.unsupported();
        return new KotlinNothingValueException();
    }

    public static void o(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void p(Function2 function, int value, Composer composer, int changed) {
        // The value is stored as the remembered value before apply runs the function, so the
        // function sees the updated slot.
        composer.updateRememberedValue(value);
        composer.apply(changed, function);
    }

    public static int q(int value, int first, int second) {
        return zzhzw.zzA(value) + first + second;
    }

    @Override
    public final void b(Object obj) {
        ((Boolean) obj).booleanValue();
    }

    @Override
    public final Object c(ComponentResolver resolver) {
        // Type 15 builds the A/B-testing component, and every other code builds the transport
        // component.
        switch (this.a) {
            case 15:
                return AbtRegistrar.a(resolver);
            default:
                return TransportRegistrar.c(resolver);
        }
    }

    @Override
    public final void e(EventPayload payload) {
    }

    @Override
    public final String f(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Uses minSdkVersion, unlike the target-SDK reader in d_2, and returns an empty string
        // when there is no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final Object g() {
        // A new empty list on each call, so callers never share one instance.
        return new ArrayList();
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.a;
        PlaybackEventListener listener = (PlaybackEventListener) obj;
        // Type 16 comes from the boolean/int constructor, and both branches only cast the
        // listener.
        switch (type) {
            case 16:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public final boolean isIncluded(Rect rect, Rect rect2) {
        // Uses the Companion's b rule, where d_2 uses rule a.
        return TextInclusionStrategy.Companion.b(rect, rect2);
    }

    @Override
    public final void release() {
    }

    public e_2(BaseNotificationPermissionFragment fragment) {
        // The fragment is not stored; only type 13 is kept.
        this.a = 13;
    }

    public e_2(PlaybackEventListener.EventInfo eventInfo, MediaSnapshot snapshot) {
        this.a = 17;
    }

    public e_2(PlaybackEventListener.EventInfo eventInfo, boolean flag, int value) {
        this.a = 16;
    }
}
