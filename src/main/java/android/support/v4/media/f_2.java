/*
 * Bundles small unrelated helpers in one class: static arithmetic and string utilities, plus
 * single-method implementations of several callback interfaces, where the int field a picks the
 * behaviour. The constructors that take event details discard them and only set a to 12, 13 or 14,
 * and apply and invoke(Object) then branch on that value. The other interface methods ignore a and
 * each forward to a single call. The form-factor check reads only the package manager's system
 * features and the SDK level.
 */
package android.support.v4.media;

import analytics.AnalyticsListener;
import analytics.SourceDataWrapper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.layout.Placeable;

import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.gson.internal.g_2;
import com.mbridge.msdk.foundation.tools.q0_2;
import com.teldeto.alldownloadvideos.AppComponent2;

import common.ListenerSet;
import common.SourceData;

import components.ComponentContainer;
import components.ComponentFactory;

import inject.Provider;
import inject.ScopedProvider;

import java.util.LinkedHashSet;

import loading.LoadData;
import loading.LoadInfo;

import model.ValueHolder;

import platform.LibraryVersion;

public final class f_2 implements DoubleFunction, ShouldPauseCallback, com.google.common.base.e_2, LibraryVersion.Extractor, g_2, ListenerSet.Event, ComponentFactory {
    /**
     * Variant fixed at construction; apply wraps SourceData when it is 5 and unwraps a ValueHolder
     * for any other value.
     */
    public final int a;

    public f_2(int type) {
        this.a = type;
    }

    /**
     * Returns twice the truncated quotient plus offset, e.g. a(7, 2, 1) gives 3 + 3 + 1 = 7; a
     * zero divisor throws ArithmeticException.
     */
    public static int a(int value, int divisor, int offset) {
        int quotient = value / divisor;
        return quotient + quotient + offset;
    }

    /**
     * Divides the width left over after the placeable, e.g. width 100, placeable width 40, divisor
     * 2 gives (100 - 40) / 2 = 30; a wider placeable gives a negative result.
     */
    public static int b(Placeable placeable, int width, int divisor) {
        return (width - placeable.getWidth()) / divisor;
    }

    public static String d(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static Provider e(AppComponent2 component, int id) {
        return ScopedProvider.wrap(new AppComponent2.SwitchingProvider<>(component, id));
    }

    /**
     * Appends the exception message to the caller's own builder, so the builder keeps the change,
     * then passes the whole text with tag to q0_2.b; a null message is appended as "null".
     */
    public static void h(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        q0_2.b(tag, builder.toString());
    }

    /**
     * Ends the replace group before the node, in that order, then reports whether composition
     * tracing is running.
     */
    public static boolean i(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static int j(int value, int first, int second) {
        // Adds both ints to the result of zzpv.zzC(value); int addition wraps silently on
        // overflow.
        return zzpv.zzC(value) + first + second;
    }

    @Override
    public final double invoke(double d) {
        return ColorSpaces.b(d);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 5:
                return new SourceDataWrapper((SourceData) obj);
            default:
                return ((ValueHolder) obj).value;
        }
    }

    @Override
    public final Object g() {
        // Each call returns a new empty insertion-ordered set, so no two callers share an
        // instance.
        return new LinkedHashSet();
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.a;
        AnalyticsListener listener = (AnalyticsListener) obj;
        // Every branch only calls getClass on the listener, so a null listener throws
        // NullPointerException and nothing else happens.
        switch (type) {
            case 12:
                listener.getClass();
                return;
            case 13:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public final boolean shouldPause() {
        return LayoutNodeSubcompositionsState.a();
    }

    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.b(container);
    }

    /**
     * Keeps none of its arguments and records only variant 14, which invoke handles in its default
     * branch.
     */
    public f_2(AnalyticsListener.EventTime eventTime, androidx.media3.exoplayer.g_2 details) {
        this.a = 14;
    }

    public f_2(AnalyticsListener.EventTime eventTime, int first, int second, boolean flag) {
        this.a = 12;
    }

    public f_2(AnalyticsListener.EventTime eventTime, LoadInfo loadInfo, LoadData loadData, int dataType) {
        this.a = 13;
    }

    // Device form factor reported from the system features, or "" for none of them
    @Override
    public final String f(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int sdkInt = Build.VERSION.SDK_INT;
        String deviceType = "";
        // Checks run in a fixed order and the first match wins, so a device declaring both
        // television and watch features reports "tv".
        if (packageManager.hasSystemFeature("android.hardware.type.television")) {
            deviceType = "tv";
        } else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
            deviceType = "watch";
        } else if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            deviceType = "auto";
        } else if (sdkInt >= 26 && packageManager.hasSystemFeature("android.hardware.type.embedded")) {
            deviceType = "embedded";
        }
        return deviceType;
    }
}
