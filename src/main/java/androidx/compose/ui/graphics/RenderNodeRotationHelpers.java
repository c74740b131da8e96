/*
 * Static helpers that each make one framework call: BlendMode ordinals, the wait-for-present flag
 * on a frame request, a view's transition alpha and a RenderNode's Y rotation. There is no shared
 * state.
 */
package androidx.compose.ui.graphics;

import android.graphics.HardwareRenderer;
import android.graphics.RenderNode;
import android.view.View;

public final class RenderNodeRotationHelpers {
    public static int getClearBlendModeOrdinal() {
        return android.graphics.BlendMode.CLEAR.ordinal();
    }

    public static HardwareRenderer.FrameRenderRequest enableWaitForPresent(HardwareRenderer.FrameRenderRequest request) {
        // Returns the same request so calls can be chained. With this set, a later syncAndDraw
        // blocks until the frame has been presented.
        return request.setWaitForPresent(true);
    }

    /**
     * Takes alpha first and the view second, the reverse of most helpers here.
     */
    public static void setViewTransitionAlpha(float alpha, View view) {
        view.setTransitionAlpha(alpha);
    }

    public static void setRenderNodeRotationY(RenderNode node, float rotation) {
        node.setRotationY(rotation);
    }

    public static int getColorBlendModeOrdinal() {
        return android.graphics.BlendMode.COLOR.ordinal();
    }
}
