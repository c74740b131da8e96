/*
 * Routes a single argument to one of fifteen numbered cases, or a default, using the caseIndex
 * fixed at construction. The argument is cast to that case's type first. Cases 0 to 13 forward to
 * library calls, case 14 runs a database update, and the default tests for a hyphen. The index is
 * never checked against the argument, so a mismatched argument fails with ClassCastException.
 */
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceResult

import holder.ValueHolder
import http.EngineClientBuilder

import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientJvmKt
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestKt
import io.ktor.http.CookieKt
import io.ktor.http.URLBuilder
import io.ktor.network.sockets.SocketOptions
import io.ktor.websocket.WebSocketDeflateExtension

import kotlin.Pair

import sql.SqlConnection

class TextDispatchFunction1 (@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(caseIndex) {
            0 -> SaversKt.d(p1)
            1 -> Savers_androidKt.e(p1)
            2 -> FontFamilyResolverImpl.c(p1 as TypefaceResult.Immutable)
            3 -> (p1 as ValueHolder).getValue()
            4 -> HttpClientJvmKt.a(p1 as HttpClientConfig<*>)
            5 -> OkHttpEngine.m(p1 as EngineClientBuilder)
            6 -> HttpClientPlugin.a(p1)
            7 -> HttpTimeoutKt.a(p1 as ClientPluginBuilder<*>)
            8 -> BuildersKt.m(p1 as HttpRequestBuilder)
            9 -> BuildersJvmKt.h(p1 as HttpRequestBuilder)
            10 -> HttpRequestKt.b(p1 as URLBuilder)
            11 -> CookieKt.c(p1 as Pair<*, *>)
            12 -> io.ktor.network.sockets.BuildersKt.a(p1 as SocketOptions)
            13 -> WebSocketDeflateExtension.Config.b(p1 as List<*>)

            14 -> {
                val connection = p1 as SqlConnection
                // Sets schedule_requested_at to -1 on every workspec row whose state is not 2, 3
                // or 5.
                val statement = connection.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)")
                try {
                    statement.step()
                    // This call is the last expression of the try block, so its value is what the
                    // case returns.
                    androidx.room.util.i_2.i(connection)
                } finally {
                    // Closing in finally releases the statement even when step or the call after
                    // it throws.
                    statement.close()
                }
            }
            else -> return (p1 as Char) == '-'
        }
    }
}
