/*
 * Gathers small static helpers and one class implementing several single-method interfaces, where
 * the int a matters only in create and invoke. create returns the installations component for 11
 * and the shared default executor for any other value, and every invoke branch only calls getClass
 * on the listener. The remaining interface methods ignore a: the node visitor adds every node, the
 * character filter tests a fixed set, and the others each forward to a single call.
 */
package androidx.compose.animation;

import analytics.AnalyticsListener;

import android.widget.RelativeLayout;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.concurrent.futures.b_2;
import androidx.work.u;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.mbridge.msdk.tracker.f_2;
import com.vungle.ads.internal.util.FileUtility;

import common.ListenerSet;

import components.ComponentContainer;
import components.ComponentFactory;
import components.QualifiedKey;

import executors.DefaultExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.concurrent.ScheduledExecutorService;

import request.RequestBuilder;

import tree.Node;

public final class e_2 implements b_2.c_2, f_2, FileUtility.ObjectInputStreamProvider, RequestBuilder.CharFilter, ListenerSet.Event, ComponentFactory, Node.Visitor {
    /**
     * Set directly by two constructors and fixed at 7 by the constructor taking a boolean event
     * flag.
     */
    public final int a;

    public e_2(int type) {
        this.a = type;
    }

    public static float b(float value, float factor, float base, float scale) {
        // Computes (base - value * factor) * scale, e.g. b(2, 3, 10, 0.5) gives (10 - 6) * 0.5 =
        // 2.
        return (base - value * factor) * scale;
    }

    public static int e(int hash, int multiplier, boolean flag) {
        // Folds the flag into the hash; Boolean.hashCode is 1231 for true and 1237 for false, so
        // e(0, 31, true) gives 1231 * 31 = 38161, and overflow wraps.
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }

    public static PathBuilder f(float x, float y, float dx, float dy) {
        // Starts a new path at (x, y) and adds one segment offset by (dx, dy); the builder is
        // returned so callers can keep extending it.
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.lineToRelative(dx, dy);
        return builder;
    }

    public static String g(int number, String text, StringBuilder builder) {
        // Writes text and then number into the caller's builder, which keeps the additions, and
        // returns its full content, including anything already there.
        builder.append(text);
        builder.append(number);
        return builder.toString();
    }

    public static void h(String name, int start, RelativeLayout.LayoutParams params, int verb) {
        // The anchor id is the hash of name from start onward; a start beyond the name's length
        // throws StringIndexOutOfBoundsException.
        params.addRule(verb, name.substring(start).hashCode());
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.a) {
            case 11:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                QualifiedKey<ScheduledExecutorService> key = ExecutorsRegistrar.a;
                return DefaultExecutor.INSTANCE;
        }
    }

    public e_2(AnalyticsListener.EventTime eventTime, boolean flag) {
        this.a = 7;
    }

    public e_2(AnalyticsListener.EventTime eventTime, Object value, int type) {
        // The event arguments are dropped and only type is stored, so invoke branches on whatever
        // the caller passed.
        this.a = type;
    }

    @Override
    public final void d(Node.Collector collector, Node node, boolean flag) {
        // Adds every visited node whatever the flag.
        collector.add(node);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 7:
                ((AnalyticsListener) obj).getClass();
                return;
            case 8:
                ((AnalyticsListener) obj).getClass();
                return;
            case 9:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }

    @Override
    public final Object attachCompleter(b_2.a_2 completer) {
        return u.a(completer);
    }

    @Override
    public final boolean a(com.mbridge.msdk.tracker.e_2 event) {
        return com.mbridge.msdk.config.component.common.metrics.a_2.b(event);
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return FileUtility.a(inputStream);
    }

    // True unless the character is whitespace, '/' or '>'
    @Override
    public final boolean a(char c) {
        // Letters, digits, '<' and all other characters pass.
        return c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ' && c != '/' && c != '>';
    }
}
