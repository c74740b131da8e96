/*
 * Static helpers that each make one framework call: BlendMode ordinals, drawing a frame request,
 * RenderNode Z rotation and turning on a compositing layer. There is no shared state.
 */
package androidx.compose.ui.graphics;

import android.graphics.HardwareRenderer;
import android.graphics.RenderNode;

public final class ScreenBlendModeHelpers {
    public static int getScreenBlendModeOrdinal() {
        return android.graphics.BlendMode.SCREEN.ordinal();
    }

    public static void syncAndDrawFrame(HardwareRenderer.FrameRenderRequest request) {
        // Syncs the render tree and draws the frame. It blocks until presentation only if the
        // request was set to wait for present, as enableWaitForPresent does.
        request.syncAndDraw();
    }

    public static void setRenderNodeRotationZ(RenderNode node, float rotation) {
        node.setRotationZ(rotation);
    }

    public static void enableCompositingLayer(RenderNode node, android.graphics.Paint paint) {
        // True makes the node draw into an offscreen layer, which is composited using the paint's
        // alpha and blend mode.
        node.setUseCompositingLayer(true, paint);
    }

    public static int getLuminosityBlendModeOrdinal() {
        return android.graphics.BlendMode.LUMINOSITY.ordinal();
    }
}
