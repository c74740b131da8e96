/*
 * Static helpers over several unrelated framework APIs: BlendMode ordinals, text cursor movement,
 * notification delegation, RenderNode rotation, audio capture policy, window insets, WebView
 * render clients and SSL session tickets. Each method makes one call and keeps no state.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.net.ssl.SSLSockets;
import android.text.TextPaint;
import android.view.WindowInsets;
import android.webkit.WebView;

import javax.net.ssl.SSLSocket;

public final class RenderNodeAlphaHelpers {
    public static int getColorBurnBlendModeOrdinal() {
        return android.graphics.BlendMode.COLOR_BURN.ordinal();
    }

    public static int getTextRunCursorBackward(TextPaint paint, CharSequence text, int contextEnd, int offset) {
        // The context runs from 0 to contextEnd and is treated as left-to-right (false). The last
        // argument is a fixed cursor option, and the result is a cursor offset within the text.
        return paint.getTextRunCursor(text, 0, contextEnd, false, offset, 0);
    }

    public static void clearNotificationDelegateNull(NotificationManager manager) {
        // Null removes any delegate set earlier for this app's notifications.
        manager.setNotificationDelegate(null);
    }

    public static void setRenderNodeRotationX(RenderNode node, float rotation) {
        node.setRotationX(rotation);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder) {
        // The capture policy is a fixed constant; the caller has no choice of value.
        builder.setAllowedCapturePolicy(1);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static void clearWebViewRenderProcessClient(WebView webView) {
        // Null removes any render process client set on this WebView earlier.
        webView.setWebViewRenderProcessClient(null);
    }

    public static void setUseSessionTickets(SSLSocket socket) {
        // The framework throws IllegalArgumentException if the socket does not come from the
        // platform's own SSL provider.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static int getSrcOutBlendModeOrdinal() {
        return android.graphics.BlendMode.SRC_OUT.ordinal();
    }
}
