/*
 * Static helpers that each make one call: a BlendMode ordinal, RenderNode shadow color and outline
 * setters, and saving a CoordinatorLayout's attribute data. There is also an empty method, and no
 * state is shared.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class RenderNodeShadowHelpers {
    public static int getHueBlendModeOrdinal() {
        return android.graphics.BlendMode.HUE.ordinal();
    }

    public static void doNothing() {
    }

    public static void setRenderNodeAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void setRenderNodeOutline(RenderNode node, android.graphics.Outline outline) {
        // The outline gives the shape the renderer uses for this node's shadow.
        node.setOutline(outline);
    }

    public static void saveCoordinatorStyleable(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrSet, TypedArray array) {
        // Records which attributes were set, for layout inspection tools. It uses 0 for the
        // default style attribute and a fixed default style resource.
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, array, 0,
                com.mbridge.msdk.R.style.Widget_Support_CoordinatorLayout);
    }
}
