/*
 * A one-argument function whose body is fixed by the selector given at construction. Selector 2
 * reads non-incognito tab rows through a connection into a list and closes the statement in
 * finally. Selector 3 configures a JSON builder in place. The other branches cast the argument and
 * forward it, and the fallback expects a map entry.
 */
package androidx.compose.ui.text

import androidx.room.util.j_2
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CookieDateParser
import io.ktor.util.CaseInsensitiveMap
import kotlinx.serialization.json.JsonBuilder
import p4.a_2
import p4.c_2

// Single-argument function whose body is chosen by the selector given at construction.
class TabsJsonDispatcher(val selector: Int) : (Any?) -> Any? {
    override operator fun invoke(param: Any?): Any? {
        when (selector) {
            0 -> return SaversKt.F(param)
            1 -> return SaversKt.i(param)
            2 -> {
                val connection = param as a_2
                // Same row mapping as the incognito query in TabsAndPluginDispatcher, but this
                // reads only rows with isIncognitoTab equal to 0, newest time first.
                val statement: c_2 = connection.J0("SELECT * FROM tbl_opened_tabs_queue WHERE isIncognitoTab = 0  ORDER BY time DESC")
                val list = try {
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
                    // The statement is closed on both paths, whether reading succeeds or throws.
                    statement.close()
                }
                return list
            }
            3 -> {
                val builder = param as JsonBuilder
                // Unknown keys in incoming JSON are skipped instead of failing decoding, and
                // lenient mode accepts loosely formatted input such as unquoted strings.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                return Unit
            }
            4 -> return HttpRequestLifecycleKt.c(param as ClientPluginBuilder<*>)
            5 -> return BuildersKt.r(param as HttpRequestBuilder)
            6 -> return BuildersKt.h(param as HttpRequestBuilder)
            7 -> return BuildersJvmKt.e(param as HttpRequestBuilder)
            8 -> return CookieDateParser.e(param as Char)
            else -> return CaseInsensitiveMap.b(param as Map.Entry<*, *>)
        }
    }

}
