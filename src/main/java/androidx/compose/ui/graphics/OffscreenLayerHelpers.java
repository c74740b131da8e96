/*
 * Static helpers that each make one framework call: BlendMode ordinals, RenderNode creation and
 * setup, a MediaCodec performance point and a trace counter. No state is shared, so each call
 * stands alone.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.os.Trace;

public final class OffscreenLayerHelpers {
    public static int getLightenBlendModeOrdinal() {
        return android.graphics.BlendMode.LIGHTEN.ordinal();
    }

    public static RenderNode createOffscreenRenderNode() {
        // Every call builds a new node under the same fixed debug name, so all nodes made here
        // show that one name in traces.
        return new RenderNode("OffscreenLayer.main");
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void setTraceCounter(long value, String name) {
        // Takes the value first and the name second, the reverse of Trace.setCounter, so callers
        // must keep this order.
        Trace.setCounter(name, value);
    }

    public static void setRenderNodeTranslationY(RenderNode node, float translationY) {
        node.setTranslationY(translationY);
    }

    public static void disableCompositingLayer(RenderNode node, android.graphics.Paint paint) {
        // False turns the compositing layer off; the paint is still forwarded as given.
        node.setUseCompositingLayer(false, paint);
    }

    public static int getSrcInBlendModeOrdinal() {
        return android.graphics.BlendMode.SRC_IN.ordinal();
    }
}
