/*
 * Runs an HTTP HEAD request for a URL as a coroutine body and reports whether the server accepts
 * byte ranges, along with the content length. invoke builds a fresh instance through create and
 * runs invokeSuspend straight away, which opens an instrumented connection, applies the owner's
 * configured headers and disconnects in finally. Errors other than cancellation come back as
 * Result.failure instead of being thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.cynero.core.services.downloader

import kotlin.coroutines.jvm.internal.SuspendLambda
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.CoroutineScope
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

// Cuerpo de performHeadRequest: petición HEAD que devuelve si se aceptan rangos y el tamaño
class HeadRequestLambda(
    val owner: com.cynero.core.services.downloader.CustomDownloaderImpl,
    val url: String,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Result<Pair<Boolean, Long>>>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        HeadRequestLambda(owner, url, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Result<Pair<Boolean, Long>>>): Any? =
        (create(p1, p2) as HeadRequestLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // invokeSuspend never suspends, so label should still be 0 here; any other value means
        // resume came before invoke.
        if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        result.getOrThrow()
        var connection: HttpURLConnection? = null
        return try {
            connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            connection.requestMethod = "HEAD"
            // Cabeceras personalizadas (si hay)
            owner.config.headers.forEach { connection.setRequestProperty(it.key, it.value) }
            // Se pide gzip salvo que las cabeceras personalizadas ya fijen Accept-Encoding.
            if (!owner.config.headers.containsKey("Accept-Encoding")) {
                connection.setRequestProperty("Accept-Encoding", "gzip")
            }
            connection.connect()
            // Only 200 counts as success; any other code, such as 204 or 404, becomes a failed
            // Result.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                // A missing header, or any value other than "bytes" in any letter case, gives
                // false.
                val acceptRanges = connection.getHeaderField("Accept-Ranges")?.equals("bytes", ignoreCase = true) == true
                // A missing or non-numeric length gives -1, so "abc" yields -1 rather than an
                // error.
                val contentLength = connection.getHeaderField("Content-Length")?.toLongOrNull() ?: -1L
                Result.success(acceptRanges to contentLength)
            } else Result.failure(Exception("HEAD request failed"))
        } catch (e: Exception) {
            // Cancellation is rethrown so it propagates instead of being turned into a failed
            // Result.
            if (e is CancellationException) throw e
            Result.failure(e)
        } finally {
            // Runs after success, failure and cancellation; connection is still null when building
            // the URL or opening it threw.
            connection?.disconnect()
        }
    }
}
