/*
 * A one-argument function whose body is fixed by the selector given at construction. Most branches
 * cast and forward the argument, and two take a database connection: selector 3 reads incognito
 * tab rows into a list and selector 12 runs a delete, both closing their statement in finally.
 * Selector 4 formats a name-value pair, and the fallback tests a character for a decimal digit.
 */
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.room.util.j_2
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.UserAgentKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.auth.HttpAuthHeaderKt
import io.ktor.network.sockets.DatagramSendChannelKt
import io.ktor.util.CaseInsensitiveMap
import p4.a_2
import p4.c_2
import params.NameValuePair

// Single-argument function whose body is chosen by the selector given at construction.
class TabsAndPluginDispatcher(val selector: Int) : (Any?) -> Any? {
    override operator fun invoke(param: Any?): Any? {
        when (selector) {
            0 -> return SaversKt.y(param)
            1 -> return Savers_androidKt.a(param)
            2 -> return FontListFontFamilyTypefaceAdapter.a(param as TypefaceRequest)
            3 -> {
                val connection = param as a_2
                // Only rows with isIncognitoTab equal to 1 are read, newest time first.
                val statement: c_2 = connection.J0("SELECT * FROM tbl_opened_tabs_queue WHERE isIncognitoTab = 1  ORDER BY time DESC")
                val list = try {
                    // Column positions are found by name once, so the row reads below do not
                    // depend on column order.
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
                        // The flag is passed on as an Int, not turned into a Boolean.
                        val isIncognitoTab = statement.getLong(isIncognitoTabIndex).toInt()
                        val favicon = statement.t0(faviconIndex)
                        val screenshot = statement.t0(screenshotIndex)
                        val time = statement.getLong(timeIndex)
                        tabs.add(TabsTable(id, host, webUrl, isIncognitoTab, favicon, screenshot, time))
                    }
                    tabs
                } finally {
                    // finally closes the statement even if a lookup or read throws, and the
                    // exception still propagates.
                    statement.close()
                }
                return list
            }
            4 -> {
                val pair = param as NameValuePair
                // Joins name and value with "=" and no encoding: name "q" with value "a b" gives
                // "q=a b".
                return pair.name + "=" + pair.value
            }
            5 -> return BodyProgressKt.a(param as ClientPluginBuilder<*>)
            6 -> return UserAgentKt.b(param as UserAgentConfig)
            7 -> return ContentNegotiationKt.a(param as ClientPluginBuilder<*>)
            8 -> return BuildersKt.o(param as HttpRequestBuilder)
            9 -> return BuildersJvmKt.p(param as HttpRequestBuilder)
            10 -> return DatagramSendChannelKt.a(param as Throwable)
            11 -> return CaseInsensitiveMap.a(param as Map.Entry<*, *>)
            12 -> {
                val connection = param as a_2
                val statement: c_2 = connection.J0("DELETE FROM WorkProgress")
                try {
                    // One E0 call executes the delete. Its result is ignored and Unit is returned.
                    statement.E0()
                } finally {
                    statement.close()
                }
                return Unit
            }
            13 -> return HttpAuthHeaderKt.a(param as tf.g_2)
            else -> {
                val charValue = param as Char
                // ':' follows '9' in character order, so this is true exactly for '0' through '9':
                // '7' gives true, while ':' and 'a' give false.
                return '0' <= charValue && charValue < ':'
            }
        }
    }

}
