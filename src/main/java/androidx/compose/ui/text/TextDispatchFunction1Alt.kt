/*
 * Routes a single argument to one of thirteen numbered cases, or a default, chosen by caseIndex,
 * casting the argument to the type that case needs. Most cases forward to library calls. Case 2
 * reads the whole opened-tabs queue into TabsTable objects, case 3 moves one step up a ChainNode
 * chain, and the default checks for a colon. An argument of the wrong type throws
 * ClassCastException.
 */
package androidx.compose.ui.text

import chain.ChainNode

import io.ktor.client.plugins.UserAgentKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.FileContentTypeKt
import io.ktor.http.HttpMethod
import io.ktor.http.cio.internals.CharsKt
import io.ktor.network.sockets.DatagramSendChannelKt
import io.ktor.util.collections.MapDelegatesKt
import io.ktor.websocket.WebSocketExtensionsConfig

import java.util.ArrayList

import kotlin.Pair

import sql.SqlConnection

import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable

class TextDispatchFunction1Alt (@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(caseIndex) {
            0 -> SaversKt.M(p1)
            1 -> SaversKt.s(p1)

            2 -> {
                val connection = p1 as SqlConnection
                // Rows come back newest first because the query sorts by time in descending order.
                val statement = connection.prepare("Select * from tbl_opened_tabs_queue order by time desc")
                try {
                    // Each of these values is obtained once, before the loop, and is then reused
                    // as the column argument for every row.
                    val idColumn = androidx.room.util.j_2.k(statement, "id")
                    val hostColumn = androidx.room.util.j_2.k(statement, "host")
                    val webUrlColumn = androidx.room.util.j_2.k(statement, "web_url")
                    val incognitoColumn = androidx.room.util.j_2.k(statement, "isIncognitoTab")
                    val faviconColumn = androidx.room.util.j_2.k(statement, "favicon")
                    val screenshotColumn = androidx.room.util.j_2.k(statement, "screenshot")
                    val timeColumn = androidx.room.util.j_2.k(statement, "time")
                    val list = ArrayList<TabsTable>()
                    // One TabsTable is added for each true result of step. If the first call is
                    // false, the case returns an empty list.
                    while (statement.step()) {
                        list.add(
                            TabsTable(
                                statement.getLong(idColumn),
                                statement.getText(hostColumn),
                                statement.getText(webUrlColumn),
                                statement.getLong(incognitoColumn).toInt(),
                                statement.getText(faviconColumn),
                                statement.getText(screenshotColumn),
                                statement.getLong(timeColumn)
                            )
                        )
                    }
                    list
                } finally {
                    // The statement is closed on every exit, including when a getter or the
                    // TabsTable constructor throws.
                    statement.close()
                }
            }
            3 -> {
                val parent = (p1 as ChainNode).parent
                // Returns null both when there is no parent and when the parent is not a
                // ChainNode.
                if (parent is ChainNode) parent else null
            }
            4 -> UserAgentKt.c(p1 as ClientPluginBuilder<*>)
            5 -> ContentNegotiationKt.b(p1 as ContentNegotiationConfig.ConverterRegistration)
            6 -> io.ktor.client.plugins.sse.BuildersKt.j(p1 as HttpRequestBuilder)
            7 -> BuildersJvmKt.j(p1 as HttpRequestBuilder)
            8 -> FileContentTypeKt.c(p1 as Pair<*, *>)
            9 -> CharsKt.b(p1 as HttpMethod)
            10 -> DatagramSendChannelKt.b(p1 as Throwable)
            11 -> MapDelegatesKt.a(p1 as String)
            // Indexes above 12, or below 0, skip every numbered case and reach the default, which
            // tests whether the argument is ':'.
            12 -> WebSocketExtensionsConfig.a(p1)
            else -> return (p1 as Char) == ':'
        }
    }
}
