/*
 * Defers a position update for a YouTube overlay: invoke moves the overlay's position view to the
 * x and y captured at construction.
 */
package app.overlay;

import com.teldeto.alldownloadvideos.dtpv.youtube.YouTubeOverlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverlaySeekAction implements Function0 {
    public final YouTubeOverlay overlay;
    public final float x;
    public final float y;

    public OverlaySeekAction(YouTubeOverlay overlay, float x, float y) {
        this.overlay = overlay;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke() {
        float posY = y;
        // Uses the stored coordinates, so repeated invokes put the view at the same spot.
        overlay.positionView.updatePosition(x, posY);
        return Unit.INSTANCE;
    }
}
