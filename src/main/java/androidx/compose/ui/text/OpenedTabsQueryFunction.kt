/*
 * Bundles thirteen one-argument actions into one Function1, picked by the case value given at
 * construction. Most cases cast the argument and hand it to a helper. Cases 3 and 11 instead run a
 * read query on the InProgressVideoDelegate passed in, step through the rows, collect them into a
 * list and close the statement in finally. The last case tests a single character.
 */
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceResult
import androidx.room.util.j_2
import androidx.work.impl.constraints.controllers.f_2
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import db.InProgressVideoDelegate
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.cio.internals.AsciiCharTree
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketDeflateExtension

class OpenedTabsQueryFunction(val case: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (case) {
            // Delegates to the saver lambda in SaversKt
            0 -> t(p1)


            1 -> FontFamilyResolverImpl.b(p1 as TypefaceResult.Immutable)

            2 -> {
                val p = p1 as f_2

                // Returns the simple name of the argument's runtime class, not of the declared
                // type f_2.
                p.javaClass.simpleName
            }


            3 -> {
                val db = p1 as InProgressVideoDelegate

                // Only rows with isIncognitoTab equal to 0 are read, newest time first, so
                // incognito tabs never appear in the returned list.
                val sql = "SELECT * FROM tbl_opened_tabs_queue WHERE isIncognitoTab = 0  ORDER BY time DESC"
                val _statement = db.prepare(sql)
                try {
                    // Each column index is computed once, before the loop, and reused for every
                    // row.
                    val _columnIndexOfId = j_2.k(_statement, "id")
                    val _columnIndexOfHost = j_2.k(_statement, "host")
                    val _columnIndexOfWebUrl = j_2.k(_statement, "web_url")
                    val _columnIndexOfIsIncognitoTab = j_2.k(_statement, "isIncognitoTab")
                    val _columnIndexOfFavicon = j_2.k(_statement, "favicon")
                    val _columnIndexOfScreenshot = j_2.k(_statement, "screenshot")
                    val _columnIndexOfTime = j_2.k(_statement, "time")
                    val _result = ArrayList<TabsTable>()
                    // Each step advances one row; when no row matches, the loop body never runs
                    // and an empty list is returned.
                    while (_statement.step()) {
                        val _item: TabsTable
                        val _tmpId: Long
                        _tmpId = _statement.getLong(_columnIndexOfId)
                        val _tmpHost: String
                        _tmpHost = _statement.getText(_columnIndexOfHost)
                        val _tmpWebUrl: String
                        _tmpWebUrl = _statement.getText(_columnIndexOfWebUrl)
                        val _tmpIsIncognitoTab: Int
                        // The flag is stored as an integer, read as a Long and narrowed to Int for
                        // the TabsTable constructor.
                        _tmpIsIncognitoTab = _statement.getLong(_columnIndexOfIsIncognitoTab).toInt()
                        val _tmpFavicon: String
                        _tmpFavicon = _statement.getText(_columnIndexOfFavicon)
                        val _tmpScreenshot: String
                        _tmpScreenshot = _statement.getText(_columnIndexOfScreenshot)
                        val _tmpTime: Long
                        _tmpTime = _statement.getLong(_columnIndexOfTime)
                        _item = TabsTable(_tmpId, _tmpHost, _tmpWebUrl, _tmpIsIncognitoTab, _tmpFavicon, _tmpScreenshot, _tmpTime)
                        _result.add(_item)
                    }
                    _result
                } finally {

                    // Closing in finally releases the statement even when a getter throws partway
                    // through the rows.
                    _statement.close()
                }
            }

            4 -> io.ktor.client.b(p1 as HttpClientConfig<*>)

            5 -> io.ktor.client.plugins.a(p1 as ClientPluginBuilder<*>)


            6 -> io.ktor.client.plugins.sse.i(p1 as HttpRequestBuilder)


            7 -> io.ktor.client.request.i(p1 as HttpRequestBuilder)

            8 -> io.ktor.client.request.forms.b(p1 as HttpRequestBuilder)


            9 -> AsciiCharTree.Companion.a(p1 as CharSequence)

            10 -> WebSocketDeflateExtension.Config.c(p1 as Frame)

            11 -> {
                // Cast the input argument to the database connection
                val database = p1 as InProgressVideoDelegate

                // Execute a query for the ids of unfinished work carrying the given tag
                val statement = database.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)")

                try {
                    // The single ? placeholder is at index 1; the tag value is fixed here rather
                    // than taken from the argument.
                    statement.bindText(1, "offline_ping_sender_work")
                    val tempList = mutableListOf<String>()


                    while (statement.step()) {

                        val _item: String
                        // Only one column is selected, so index 0 always holds the id.
                        _item = statement.getText(0)
                        tempList.add(_item)
                    }

                    tempList


                } finally {

                    statement.close()
                }
            }



            else -> {
                val keys = p1 as Char
                // True only for 'T' or 't'; every other character gives false.
                keys == 'T' || keys == 't'
            }
        }
    }

}
