/*
 * Dispatches a two-argument call to one of five behaviours chosen by caseIndex. Each case first
 * casts both arguments to the types it expects, so an argument of the wrong type throws
 * ClassCastException.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope

import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.http.URLBuilder

import java.io.File

class TextDispatchComparator (@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> SaversKt.E(p1 as SaverScope, p2 as TextRange)
            1 -> SaversKt.u(p1 as SaverScope, p2 as AnnotatedString.Range<out Any?>)
            2 -> {
                val number1 = (p1 as File).lastModified();
                val number2 = (p2 as File).lastModified();

                // Orders newer files first. With times 200 and 100 the result is -1, so the first
                // file sorts ahead of the second.
                when {
                    number1 > number2 -> -1
                    number1 < number2 -> 1
                    else -> 0
                }
            }
            3 -> BuildersKt.q(p1 as URLBuilder, p2 as URLBuilder)
            // The char tree's character lookup: the character of p1 at index p2.
            else -> (p1 as CharSequence)[p2 as Int]
        }
    }
}
