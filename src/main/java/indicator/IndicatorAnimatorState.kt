/*
 * Holds a loading indicator's animated values and turns them into arc state for drawing.
 * setRotation blends between adjacent colors from indicatorSpec.d, and FRACTION_PROPERTY's setter
 * derives the arc's start angle. Each of these then invalidates the drawable. ROTATION_PROPERTY
 * routes e to setRotation and c to the rotation field. indicatorSpec and arcState are lateinit and
 * must be assigned before either setter runs.
 */
package indicator

import android.animation.ObjectAnimator
import android.util.Property
import androidx.privacysandbox.ads.adservices.topics.m_2
import color.ColorBlender
import com.google.android.material.loadingindicator.LoadingIndicatorSpec
import state.IndicatorState

class IndicatorAnimatorState {
    var animator: ObjectAnimator? = null

    var fraction: Float = 0f
    @JvmField
    var rotation: Float = 0f
    var colorIndex: Int = 0

    lateinit var indicatorSpec: LoadingIndicatorSpec
    lateinit var indicatorState: IndicatorState
    var drawable: IndicatorDrawable? = null
    lateinit var arcState: DirectoryCreator.ArcState

    fun setRotation(rotation: Float) {
        this.rotation = rotation

        val state = arcState
        state.rotation = rotation

        // indicatorSpec.d must be non-empty, because its size is used as a modulus below.
        val shapeCount = indicatorSpec.d.size
        val currentColorIndex = colorIndex - 1

        // Example: with colorIndex 3 and four entries in d, baseIndex is 2 and nextIndex is 3.
        // With five entries, colorIndex 5 gives baseIndex 4 and nextIndex wraps to 0.
        val baseIndex = currentColorIndex % shapeCount
        val nextIndex = (baseIndex + 1) % shapeCount

        val colorA = indicatorSpec.d[baseIndex]
        val colorB = indicatorSpec.d[nextIndex]
        // This is how far rotation has moved past currentColorIndex, clamped so it stays within 0
        // to 1. For example, colorIndex 3 with rotation 2.25 gives 0.25, which blends one quarter
        // of the way toward colorB.
        val fraction = (rotation - currentColorIndex).coerceIn(0f, 1f)

        state.color = ColorBlender.blend(colorA, colorB, fraction)
        drawable?.invalidateSelf()
    }

    companion object {
        @JvmField
        val ROTATION_PROPERTY: m_2 =
            object : m_2(0) {
                override fun e(
                    `object`: Any?,
                    value: Float,
                ) {
                    (`object` as IndicatorAnimatorState).setRotation(value)
                }

                override fun c(`object`: Any?): Float = (`object` as IndicatorAnimatorState).rotation
            }

        @JvmField
        val FRACTION_PROPERTY: Property<IndicatorAnimatorState, Float> =
            object : Property<IndicatorAnimatorState, Float>(Float::class.javaObjectType, "animationFraction") {
                override fun set(
                    `object`: IndicatorAnimatorState,
                    value: Float,
                ) {
                    `object`.fraction = value
                    // The value is truncated to whole milliseconds of a 650 ms cycle, and a result
                    // of exactly 1 wraps to 0, so the cycle's end matches its start. For example,
                    // value 0.5 gives 325 ms, which gives 0.5 back.
                    val animTimeMs = (value * 650f).toInt()
                    var localFraction = animTimeMs / 650f
                    if (localFraction == 1f) localFraction = 0f

                    val initRot = (`object`.colorIndex - 1).toFloat()
                    val curRot = `object`.rotation - initRot
                    // Example: colorIndex 2 gives initRot 1, and rotation 1.5 gives curRot 0.5.
                    // With localFraction 0.5, the start angle is 0.5*90 + 0.5*50 + 1*140 = 210,
                    // taken modulo 360.
                    `object`.arcState.startAngle =
                        (curRot * 90f
                                + (localFraction * 50f
                                + initRot * 140f)) % 360f
                    `object`.drawable?.invalidateSelf()
                }

                override fun get(`object`: IndicatorAnimatorState): Float = `object`.fraction
            }
    }
}
