/*
 * Static helpers that each forward to one framework call: BlendMode ordinals, RenderNode scale and
 * translation, a typeface fallback, force dark, saving attribute data and executor-based service
 * binding. There is no shared state, and doNothing has an empty body.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

public final class RenderNodeTransformHelpers {
    public static int getModulateBlendModeOrdinal() {
        return android.graphics.BlendMode.MODULATE.ordinal();
    }

    public static void doNothing() {
    }

    public static void setRenderNodeScaleX(RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }

    public static void addCustomFallback(Typeface.CustomFallbackBuilder builder, FontFamily fontFamily) {
        // Appends the family to the builder's fallback list, so the order of these calls sets the
        // fallback order.
        builder.addCustomFallback(fontFamily);
    }

    public static void disableForceDarkAllowed(View view) {
        // Opts this view and its children out of automatic force dark.
        view.setForceDarkAllowed(false);
    }

    public static void saveCoordinatorStyleableWithIndex(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrSet, TypedArray array, int index) {
        // Differs from the helper in RenderNodeShadowHelpers in two ways: the caller's index is
        // the default style attribute, and the default style resource is 0.
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, array, index, 0);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        // Takes the connection before flags and executor, unlike Context.bindService. The result
        // is true when the system accepted the bind, and the connection callbacks run on the
        // executor.
        return context.bindService(intent, flags, executor, conn);
    }

    public static int getSaturationBlendModeOrdinal() {
        return android.graphics.BlendMode.SATURATION.ordinal();
    }

    public static void setRenderNodeTranslationX(RenderNode node, float translationX) {
        node.setTranslationX(translationX);
    }
}
