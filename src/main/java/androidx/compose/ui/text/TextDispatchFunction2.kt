/*
 * Dispatches a two-argument call by caseIndex, mostly to library functions. Case 3 tests equality
 * with equals, and the default folds a coroutine context element into a context.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.BaselineShift

import io.ktor.http.cio.HttpParserKt

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.c_2
import kotlin.coroutines.d_2
import kotlin.coroutines.e_2
import kotlin.reflect.KClass

import kotlinx.serialization.SerializersCacheKt

class TextDispatchFunction2 (@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> SaversKt.B(p1 as SaverScope, p2 as BaselineShift)
            1 -> Savers_androidKt.d(p1 as SaverScope, p2 as PlatformParagraphStyle)
            2 -> HttpParserKt.b(p1 as Char, p2 as Int)
            3 -> p1 == p2
            4 -> SerializersCacheKt.e(p1 as KClass<*>, p2 as List<*>)
            else -> {
                // Adds the element to the accumulated context, re-wrapping any d_2 element around the result.
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element

                // Removing the element's key first means an existing element with the same key is
                // replaced rather than duplicated.
                var combined = context.minusKey(element.key)
                // If nothing else remains after the removal, the element on its own is the result.
                if (combined === e_2.a) return element

                val interceptor = combined[d_2.a_2.a]
                if (interceptor == null) {
                    c_2(element, combined)
                } else {
                    val left = combined.minusKey(d_2.a_2.a)
                    if (left === e_2.a) {
                        c_2(interceptor, element)
                    } else {
                        c_2(
                            interceptor,
                            c_2(element, left)
                        )
                    }
                }
            }
        }
    }
}
