/*
 * A one-argument function whose body is fixed by the selector given at construction. Selectors 0
 * to 2 pass the argument on untyped, while the rest cast it first, so an argument of the wrong
 * type for the chosen selector throws ClassCastException.
 */
package androidx.compose.ui.text

import com.cynero.url_parser.commons.network.NetworkClient
import io.ktor.client.plugins.DoubleReceivePluginKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.serialization.kotlinx.json.json
import kotlin.reflect.KClass
import kotlinx.serialization.SerializersCacheKt

// Single-argument function whose body is chosen by the selector given at construction.
class ContentNegotiationDispatcher(val selector: Int) : (Any?) -> Any? {
    override operator fun invoke(param: Any?): Any? {
        when (selector) {
            0 -> return SaversKt.N(param)
            1 -> return SaversKt.r(param)
            2 -> return SaversKt.q(param)
            3 -> {
                val config = param as ContentNegotiationConfig
                // Installs JSON content negotiation with the shared NetworkClient.json instance,
                // then returns Unit as a configuration block.
                config.json(NetworkClient.json)
                return Unit
            }
            4 -> return DoubleReceivePluginKt.c(param as ClientPluginBuilder<*>)
            5 -> return BuildersKt.y(param as HttpRequestBuilder)
            6 -> return io.ktor.client.plugins.websocket.BuildersKt.j(param as HttpRequestBuilder)
            7 -> return BuildersJvmKt.o(param as HttpRequestBuilder)
            else -> return SerializersCacheKt.a(param as KClass<*>)
        }
    }

}
