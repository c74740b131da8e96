/*
 * Walks an android.graphics.Path with the platform iterator e and turns each platform verb into a
 * PathSegment.Type, splitting conics into quadratics in AsQuadratics mode. c and b share e. c
 * keeps split state in f between calls, so every quadratic from one conic is returned before e
 * advances. a counts on a separate iterator and leaves e in place.
 */
package androidx.graphics.path

import android.graphics.Path
import android.graphics.PathIterator as PlatformPathIterator

internal class b_2(path: Path, fillMode: PathIterator.ConicEvaluation, tolerance: Float) :
    c_2(path, fillMode, tolerance) {
    @JvmField
    val e: PlatformPathIterator = path.pathIterator

    @JvmField
    val f = ConicConverter()

    override fun a(asQuadratics: Boolean): Int {
        var count = 0
        // A conic only counts as several segments when it gets split into quadratics.
        val doExpand = asQuadratics && b == PathIterator.ConicEvaluation.AsQuadratics
        // Eight floats hold the points the platform iterator writes for one verb; for a conic,
        // index 6 is read as its weight.
        val expandedPtsSize = 8
        val expandedPts = FloatArray(expandedPtsSize)
        val expandIter = a.pathIterator
        while (expandIter.hasNext()) {
            val nextVerb = expandIter.next(expandedPts, 0)
            if (nextVerb == PlatformPathIterator.VERB_CONIC && doExpand) {
                val w = expandedPts[6]
                // A fresh converter for each conic leaves f's state untouched while counting.
                val expander = ConicConverter()
                expander.a(w, c, expandedPts, 0)
                // A split conic adds the converter's a to the count instead of one.
                count += expander.a
            } else {
                count++
            }
        }
        return count
    }

    override fun b() = e.hasNext()

    override fun c(buffer: FloatArray, offset: Int): PathSegment.Type {
        val t = f
        // Quadratics left over from a split conic come first.
        if (t.b < t.a) {
            t.b(buffer, offset)
            return PathSegment.Type.Quadratic
        }
        // Writes the verb's points into buffer starting at offset.
        val verb = e.next(buffer, offset)
        val type = when (verb) {
            PlatformPathIterator.VERB_MOVE -> PathSegment.Type.Move
            PlatformPathIterator.VERB_LINE -> PathSegment.Type.Line
            PlatformPathIterator.VERB_QUAD -> PathSegment.Type.Quadratic
            PlatformPathIterator.VERB_CONIC -> PathSegment.Type.Conic
            PlatformPathIterator.VERB_CUBIC -> PathSegment.Type.Cubic
            PlatformPathIterator.VERB_CLOSE -> PathSegment.Type.Close
            PlatformPathIterator.VERB_DONE -> PathSegment.Type.Done
            else -> throw IllegalArgumentException("Unknown path segment type $verb")
        }
        return when (type) {
            PathSegment.Type.Conic -> {
                if (b == PathIterator.ConicEvaluation.AsQuadratics) {
                    // The weight at offset + 6 and the tolerance c go to f, and the first
                    // quadratic then overwrites the conic's points in buffer.
                    t.a(buffer[offset + 6], c, buffer, offset)
                    if (t.a > 0) t.b(buffer, offset)
                    PathSegment.Type.Quadratic
                } else {
                    PathSegment.Type.Conic
                }
            }

            else -> type
        }
    }
}
