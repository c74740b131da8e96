/*
 * Static helpers that each make one framework call: BlendMode ordinals, an accessibility timeout
 * query, a fixed codec performance point, and RenderNode overlap and position setters. There is no
 * shared state.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.view.accessibility.AccessibilityManager;

public final class OverlayBlendModeHelpers {
    public static int getOverlayBlendModeOrdinal() {
        return android.graphics.BlendMode.OVERLAY.ordinal();
    }

    public static int getRecommendedTimeoutMillisDefault(AccessibilityManager manager) {
        // Asks for the timeout to use with a fixed original of 10000 ms and a fixed content flags
        // value; the result can differ from 10000 when the user's accessibility settings ask for
        // another.
        return manager.getRecommendedTimeoutMillis(10_000, 6);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint1280x720x60() {
        // Always describes 1280 by 720 pixels at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static void enableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

    public static void setRenderNodePosition(RenderNode node, int left, int top, int right, int bottom) {
        // The node's size is right minus left by bottom minus top; for example, 0, 0, 100, 50
        // gives a node 100 wide and 50 high.
        node.setPosition(left, top, right, bottom);
    }

    public static int getDstBlendModeOrdinal() {
        return android.graphics.BlendMode.DST.ordinal();
    }
}
