/*
 * Picks one of eight one-argument actions by the integer fixed at construction: invoke casts the
 * argument to the type that case needs and forwards it, except case 2, which sets connect, socket
 * and request timeouts to 20000 ms and returns Unit.
 */
package androidx.compose.ui.text

import db.MediaDurationRepositoryImpl
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CookieDateParser
import io.ktor.network.sockets.SocketOptions
import io.ktor.network.sockets.TcpSocketBuilder

class ClientConfigFunction(val case: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Cases 0 to 6 match exactly; any other value, negative ones included, reaches the else
        // branch, and an argument of the wrong type fails at its cast with ClassCastException.
        return when (case) {
            // Delegates to the saver lambda in SaversKt
            0 -> z(p1)

            1 -> {
                val p = p1 as MediaDurationRepositoryImpl
                p.step()
            }

            2 -> {
                val config = p1 as HttpTimeoutConfig

                config.connectTimeoutMillis = 20000L
                config.socketTimeoutMillis = 20000L
                config.requestTimeoutMillis = 20000L
                Unit
            }

            3 -> io.ktor.client.plugins.sse.n(p1 as HttpRequestBuilder)


            4 -> io.ktor.client.plugins.websocket.h(p1 as HttpRequestBuilder)


            5 -> io.ktor.client.request.g(p1 as HttpRequestBuilder)


            6 -> CookieDateParser.h(p1 as Char)


            else -> TcpSocketBuilder.b(p1 as SocketOptions.TCPClientSocketOptions)
        }


    }

}
