/*
 * Thin static wrappers over Android graphics calls. Each method either forwards its arguments to
 * one framework call on a Bitmap, ComposeShader or RenderNode, or returns the ordinal of a
 * platform BlendMode constant. No state is kept, so the methods can be called in any order.
 */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.hardware.HardwareBuffer;

public final class BitmapShaderHelpers {
    public static int getDarkenBlendModeOrdinal() {
        // The ordinal is the constant's position in the platform enum, not a stable id, so any
        // caller mapping it to another table relies on that declaration order.
        return android.graphics.BlendMode.DARKEN.ordinal();
    }

    public static Bitmap wrapHardwareBuffer(HardwareBuffer buffer) {
        // Passes null for the color space argument; the framework returns null if it cannot wrap
        // the buffer, so callers must check the result.
        return Bitmap.wrapHardwareBuffer(buffer, null);
    }

    public static ComposeShader createComposeShader(Shader shader0, Shader shader1, android.graphics.BlendMode mode) {
        return new ComposeShader(shader0, shader1, mode);
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void doNothing() {
    }

    public static void setRenderNodeScaleY(RenderNode node, float scaleY) {
        node.setScaleY(scaleY);
    }

    public static void setRenderNodeSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static int getSrcOverBlendModeOrdinal() {
        return android.graphics.BlendMode.SRC_OVER.ordinal();
    }

    public static void offsetRenderNodeLeftAndRight(RenderNode node, int offset) {
        node.offsetLeftAndRight(offset);
    }
}
