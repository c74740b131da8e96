/*
 * Function0 that runs one of three bodies chosen by kind; kinds 0 and 1 forward both captured
 * values to static helpers. Any other kind applies incoming settings to a connection. It combines
 * them with the stored ones under two nested locks, then stores and passes on the result. After
 * the connection locks are released, it shifts the e of every snapshotted stream by the change in
 * a().
 */
package androidx.compose.runtime

import androidx.collection.u0_2
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import java.io.IOException
import kotlin.jvm.internal.Ref

/** Parameterless lambda with two captured values, whose body is selected by [kind]. */
class SwitchLambda0(val kind: Int, val target: Any, val other: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> Recomposer.d(target as u0_2, other as ControlledComposition)
            1 -> WebSocketExtensionsConfig.b(this.target as WebSocketExtensionFactory<*, *>, other as Function1<*, *>)
            else -> {
                val readerRunnable = this.target as og.l_2.c_2
                val settings = this.other as og.t
                val mergedSettings = Ref.ObjectRef<og.t>()
                val connection = readerRunnable.`this$0`
                val delta: Long
                val streamsToNotify: Array<og.p_2>?

                synchronized(connection.w) {
                    synchronized(connection) {
                        val previousPeerSettings = connection.r
                        val newPeerSettings = og.t()
                        newPeerSettings.b(previousPeerSettings)
                        newPeerSettings.b(settings)
                        mergedSettings.element = newPeerSettings
                        // Example: if a() is 100 before the merge and 250 after it, delta is 150;
                        // if both are equal, delta is 0 and no stream is touched.
                        delta = newPeerSettings.a().toLong() - previousPeerSettings.a()
                        // Streams only need their write window adjusted when the window size changed
                        streamsToNotify = if (delta != 0L && !connection.b.isEmpty()) {
                            connection.b.values.toTypedArray()
                        } else {
                            null
                        }

                        connection.r = mergedSettings.element
                        kg.d_2.c(connection.j, connection.c + " onSettings", 0L, androidx.activity.compose.p_2(1, connection, mergedSettings), 6)
                    }

                    try {
                        // This runs after the connection lock is released but still under
                        // connection.w. An IOException here is passed to connection.a with
                        // PROTOCOL_ERROR as both codes instead of propagating.
                        connection.w.a(mergedSettings.element)
                    } catch (e: IOException) {
                        val errorCode = og.a_2.PROTOCOL_ERROR
                        connection.a(errorCode, errorCode, e)
                    }
                }
                if (streamsToNotify != null) {
                    val count: Int = streamsToNotify.size
                    var index = 0

                    while (index < count) {
                        val stream: og.p_2 = streamsToNotify[index]
                        // Each stream is updated under its own monitor. notifyAll only runs when
                        // delta is positive, so waiters wake when e grows, e.g. by 150, but not
                        // when it shrinks.
                        synchronized(stream) {
                            stream.e += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                            index++
                        }
                    }
                }

                Unit
            }
        }
    }

}
