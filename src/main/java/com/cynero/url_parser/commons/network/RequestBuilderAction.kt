/*
 * Configures a Ktor HttpRequestBuilder according to the request type and whether form data is
 * given. A Post with null formData gets a JSON Content-Type and its own body. Any non-null
 * formData gets a form-encoded body instead, and the Post body is never set. Caller headers are
 * added between the two steps, and url is used only for logging.
 */
package com.cynero.url_parser.commons.network

import android.util.Log
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters

class RequestBuilderAction(
    private val url: String,
    private val requestType: ParserRequestTypes,
    private val formData: Map<String, String>?,
    private val headers: Map<String, String>?
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(httpRequestBuilder: HttpRequestBuilder) {
        Log.d("makeNetworkRequest", "request builder=$url")
        // Post(mapOf(...)) with formData null sends JSON; Post(x) with formData {"a":"1"} skips
        // this block and sends a=1, dropping x.
        if (requestType is ParserRequestTypes.Post && formData == null) {
            httpRequestBuilder.header(HttpHeaders.ContentType, ContentType.Application.Json)

            val body: Any? = requestType.body
            httpRequestBuilder.setBody(body)
        }

        headers?.forEach { (key, value) -> httpRequestBuilder.header(key, value) }

        val params = Parameters.build {
            formData?.forEach { (key, value) ->
                append(key, value)
            }
        }

        // Ensure the request is set as `application/x-www-form-urlencoded`
        if (formData != null) {
            httpRequestBuilder.setBody(FormDataContent(params))
        }
        Log.d("cvv", httpRequestBuilder.body.toString())
    }
}
