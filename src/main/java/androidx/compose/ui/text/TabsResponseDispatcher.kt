/*
 * A one-argument function whose body is fixed by the selector given at construction. Selector 2
 * applies lenient JSON settings to a builder. Selector 3 reads incognito tab rows through a
 * connection and closes the statement in finally. The remaining branches cast the argument and
 * forward it to a helper, with the fallback expecting UDP socket options.
 */
package androidx.compose.ui.text

import androidx.room.util.j_2
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.observer.ResponseObserverKt
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.network.sockets.SocketOptions
import io.ktor.network.sockets.UDPSocketBuilder
import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import p4.a_2
import p4.c_2

// Single-argument function whose body is chosen by the selector given at construction.
class TabsResponseDispatcher(val selector: Int) : (Any?) -> Any? {
    override operator fun invoke(param: Any?): Any? {
        when (selector) {
            0 -> return SaversKt.m(param)
            1 -> return SaversKt.f(param)
            2 -> {
                val builder = param as JsonBuilder
                // Decoding tolerates keys with no matching property and loosely formatted JSON
                // such as unquoted strings; the builder is changed in place and Unit is returned.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                return Unit
            }
            3 -> {
                val connection = param as a_2
                // Same query and row mapping as selector 3 of TabsAndPluginDispatcher:
                // isIncognitoTab equal to 1, newest time first.
                val statement: c_2 = connection.J0("SELECT * FROM tbl_opened_tabs_queue WHERE isIncognitoTab = 1  ORDER BY time DESC")
                val list = try {
                    // Each column index is resolved by name once, before any row is read.
                    val idIndex = j_2.k(statement, "id")
                    val hostIndex = j_2.k(statement, "host")
                    val webUrlIndex = j_2.k(statement, "web_url")
                    val isIncognitoTabIndex = j_2.k(statement, "isIncognitoTab")
                    val faviconIndex = j_2.k(statement, "favicon")
                    val screenshotIndex = j_2.k(statement, "screenshot")
                    val timeIndex = j_2.k(statement, "time")
                    val tabs = ArrayList<TabsTable>()
                    while (statement.E0()) {
                        val id = statement.getLong(idIndex)
                        val host = statement.t0(hostIndex)
                        val webUrl = statement.t0(webUrlIndex)
                        val isIncognitoTab = statement.getLong(isIncognitoTabIndex).toInt()
                        val favicon = statement.t0(faviconIndex)
                        val screenshot = statement.t0(screenshotIndex)
                        val time = statement.getLong(timeIndex)
                        tabs.add(TabsTable(id, host, webUrl, isIncognitoTab, favicon, screenshot, time))
                    }
                    tabs
                } finally {
                    // Closed in finally, so a failed read still releases the statement before the
                    // exception propagates.
                    statement.close()
                }
                return list
            }
            4 -> return InstantComponentSerializer.a(param as ClassSerialDescriptorBuilder)
            5 -> return ResponseObserverKt.a(param as ClientPluginBuilder<*>)
            6 -> return BuildersKt.q(param as HttpRequestBuilder)
            7 -> return io.ktor.client.plugins.websocket.BuildersKt.a(param as HttpRequestBuilder)
            8 -> return BuildersJvmKt.l(param as HttpRequestBuilder)
            else -> return UDPSocketBuilder.b(param as SocketOptions.UDPSocketOptions)
        }
    }

}
