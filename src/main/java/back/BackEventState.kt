package back

import androidx.compose.runtime.Immutable

@Immutable
internal sealed class BackEventState {
    /**
     * A back gesture is in progress.
     *
     * @property latestEvent The latest information about the back event of the current gesture.
     * @property direction The direction of the current gesture.
     */
    class InProgress(
        val latestEvent: NavigationEvent,
        val direction: Int,
    ) : BackEventState() {

        /**
         * Equality covers both the direction and the latest event, so a new event in the same
         * direction still gives a state that is not equal to the old one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as InProgress
            if (direction != other.direction) return false
            if (latestEvent != other.latestEvent) return false
            return true
        }

        /**
         * This hashes the same two fields as equals, so equal states always get equal hash codes.
         * For example, direction 1 gives 31 plus the event's hash.
         */
        override fun hashCode(): Int {
            var result = direction
            result = 31 * result + latestEvent.hashCode()
            return result
        }

        override fun toString(): String =
            "InProgress(latestEvent=$latestEvent, direction=$direction)"
    }

    /** No back event is in progress. */
    object Idle : BackEventState() {
        override fun toString(): String = "Idle()"
    }
}
