/*
 * Asks a server for a resource's length with a monitored HEAD request, setting any given headers
 * first. It returns -1 on I/O failure, and contentLengthLong is itself -1 when no length header
 * comes back.
 */
package com.teldeto.alldownloadvideos.data.parsing

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal suspend inline fun getUrlSize(
    url: String,
    headers: Map<String, String>?,
): Long {
    var connection: HttpURLConnection? = null
    return try {
        connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
        connection.requestMethod = "HEAD"

        headers?.forEach { (k, v) ->
            connection.setRequestProperty(k, v)
        }
        // Reading the length is what sends the request, so headers must be set before it.
        val length = connection.contentLengthLong

        length
    } catch (e: IOException) {
        -1L
    } finally {
        connection?.disconnect()
    }
}
