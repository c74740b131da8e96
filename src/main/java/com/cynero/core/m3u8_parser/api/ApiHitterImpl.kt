/*
 * Performs a blocking HTTP GET on the IO dispatcher and returns the response body as text. Each
 * header entry is set as a request property before connecting. Any status other than 200 throws.
 * Every exception is logged and rethrown, and the connection is disconnected in all cases.
 */
package com.cynero.core.m3u8_parser.api

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiHitterImpl {
    suspend fun get(link: String, headers: Map<String, String>): String =
        withContext(Dispatchers.IO) {


            var response = ""
            val encodedUrl = link
            var conn: HttpURLConnection? = null
            try {
                val url = URL(encodedUrl)
                conn = url.openConnection() as HttpURLConnection
                conn.requestMethod = "GET"
                for ((k, v) in headers) {
                    conn.setRequestProperty(k, v)
                }
                conn.connect()
                // Only 200 counts as success, so other 2xx codes such as 204 also throw.
                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    val reader = BufferedReader(
                        InputStreamReader(conn.inputStream)
                    )
                    val resp = StringBuilder()
                    var line: String? = ""
                    // Lines are re-joined with "\n", so CRLF endings become LF; trim then removes
                    // the final newline and surrounding whitespace.
                    while (reader.readLine().also { line = it } != null) {
                        resp.append(line).append("\n")
                    }
                    reader.close()
                    response = resp.toString().trim()
                    Log.d(LOG_TAG, "Api Hitter:" + "Response $response")
                } else {
                    Log.d(LOG_TAG, "Api Hitter:" + "HTTP Error: " + conn.responseCode)
                    throw Exception("HTTP Error: " + conn.responseCode)
                }
            } catch (e: Exception) {
                Log.d(LOG_TAG, "Api Hitter:" + "HTTP Exception: " + e.message)
                // Callers receive the original exception, so a failure never yields an empty
                // string.
                throw e
            } finally {
                // Runs after both success and failure, releasing the connection even if reading
                // throws.
                conn?.disconnect()
            }
            return@withContext response
        }

    companion object {
        const val LOG_TAG = "ApiHitterDefault"
    }
}
