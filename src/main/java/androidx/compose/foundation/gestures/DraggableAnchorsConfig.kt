package androidx.compose.foundation.gestures

import androidx.collection.MutableObjectFloatMap
import androidx.compose.foundation.ExperimentalFoundationApi

/**
 * A configuration class for [DraggableAnchors]; this class comes with helpful utilities to create
 * anchors.
 */
@ExperimentalFoundationApi
class DraggableAnchorsConfig<T> {
    /**
     * Keys are anchors and values their positions; each key holds one position.
     */
    private val anchors = MutableObjectFloatMap<T>()

    /**
     * Set the receiver anchor at [position].
     *
     * This is the key API that builds up anchors.
     *
     * @receiver the anchor to set.
     * @param position the position to set.
     */
    infix fun T.at(position: Float) {
        // Setting an anchor that is already present replaces its position, so the last call wins.
        anchors[this] = position
    }

    /**
     * Get the anchors added so far.
     */
    internal fun getAnchors() = anchors
}
