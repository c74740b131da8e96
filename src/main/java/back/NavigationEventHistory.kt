package back

import androidx.compose.runtime.Immutable

/**
 * An ordered history of [NavigationEventInfo] instances.
 *
 * @property mergedHistory An ordered list of [NavigationEventInfo] instances.
 * @property currentIndex The index of the current element within [mergedHistory], or `-1` if
 *   the history is empty.
 */
@Immutable
public class NavigationEventHistory(
  public val mergedHistory: List<NavigationEventInfo?> = emptyList(),
  public val currentIndex: Int = -1,
) {

  /**
   * An empty history requires currentIndex -1. A history of size 3 accepts currentIndex 0 to 2
   * only, and anything else throws IllegalArgumentException.
   */
  init {
    require(
      (mergedHistory.isEmpty() && currentIndex == -1) ||
        (mergedHistory.isNotEmpty() && currentIndex >= 0 && currentIndex < mergedHistory.size)
    ) {
      "Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of " +
        "'mergedHistory' (or -1 if empty). Received: currentIndex = '$currentIndex', " +
        "bounds = '${androidx.room.util.j_2.l(mergedHistory)}'."
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    other as NavigationEventHistory
    if (currentIndex != other.currentIndex) return false
    return mergedHistory == other.mergedHistory
  }

  /**
   * Uses the same two fields as equals, so equal histories always hash alike.
   */
  override fun hashCode(): Int {
    return 31 * currentIndex + mergedHistory.hashCode()
  }

  override fun toString(): String =
    "NavigationEventHistory(currentIndex=$currentIndex, mergedHistory=$mergedHistory)"
}
