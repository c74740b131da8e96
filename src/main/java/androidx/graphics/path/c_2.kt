/*
 * Base for the path iterators: it keeps the path, the conic mode and the tolerance, and loads the
 * androidx.graphics.path native library when the companion object is first initialized.
 */
package androidx.graphics.path

import android.graphics.Path

internal abstract class c_2(
    @JvmField val a: Path,
    @JvmField val b: PathIterator.ConicEvaluation,
    @JvmField val c: Float
) {
    @JvmField
    val d = FloatArray(2 * 4)

    abstract fun a(asQuadratics: Boolean): Int
    abstract fun b(): Boolean
    abstract fun c(buffer: FloatArray, offset: Int): PathSegment.Type

    companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
