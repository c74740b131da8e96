package back

import androidx.compose.runtime.Immutable

/**
 * State describing a back navigation gesture.
 *
 * @param progress The progress of the gesture.
 * @param touchX The horizontal touch coordinate.
 * @param touchY The vertical touch coordinate.
 * @param swipeEdge The edge of the screen where the gesture originated.
 * @param frameTimeMillis A timestamp in milliseconds associated with this event.
 */
@Immutable
public class NavigationEvent(
  public val progress: Float = 0F,
  public val touchX: Float = 0F,
  public val touchY: Float = 0F,
  public val swipeEdge: Int = 2,
  public val frameTimeMillis: Long = 0,
) {

  /**
   * Value equality over all five fields. Two events with identical coordinates, progress, edge and
   * time are interchangeable.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    other as NavigationEvent
    return touchX == other.touchX &&
      touchY == other.touchY &&
      progress == other.progress &&
      swipeEdge == other.swipeEdge &&
      frameTimeMillis == other.frameTimeMillis
  }

  /**
   * Combines the same five fields as equals using the multiplier 31. swipeEdge is already an Int,
   * so it is added directly.
   */
  override fun hashCode(): Int {
    var result = touchX.hashCode()
    result = 31 * result + touchY.hashCode()
    result = 31 * result + progress.hashCode()
    result = 31 * result + swipeEdge
    result = 31 * result + frameTimeMillis.hashCode()
    return result
  }

  override fun toString(): String =
    "NavigationEvent(touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge, " +
      "frameTimeMillis=$frameTimeMillis)"
}
