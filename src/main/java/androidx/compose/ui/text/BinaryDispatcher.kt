/*
 * A two-argument function whose body is fixed by the selector passed at construction: selectors 0
 * to 4 cast both arguments and forward them to a helper, and any other value joins coroutine
 * context elements into text.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.intl.Locale
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.http.URLBuilder
import io.ktor.http.cio.HttpParserKt
import kotlin.coroutines.CoroutineContext

// Two-argument function whose body is chosen by the selector given at construction.
class BinaryDispatcher(val selector: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (selector) {
            0 -> return SaversKt.A(arg1 as SaverScope, arg2 as LinkAnnotation.Url)
            1 -> return SaversKt.a(arg1 as SaverScope, arg2 as Locale)
            2 -> return SaversKt.L(arg1 as SaverScope, arg2 as TextLinkStyles)
            3 -> return BuildersKt.b(arg1 as URLBuilder, arg2 as URLBuilder)
            4 -> return HttpParserKt.a(arg1 as Char, arg2 as Int)
            else -> {
                val acc = arg1 as String
                val element = arg2 as CoroutineContext.Element
                // Works as a folding step: "" and A give "A", then "A" and B give "A, B", so no
                // separator comes before the first element.
                return if (acc.length == 0) element.toString() else acc + ", " + element
            }
        }
    }

}
