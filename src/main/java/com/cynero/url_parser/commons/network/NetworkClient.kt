/*
 * Sends HTTP requests through one shared Ktor client on the OkHttp engine and turns each response
 * into an ApiResult. makeNetworkRequest moves the work to the IO dispatcher, adds the caller's
 * headers and hands the request to executeRequest, which fixes the HTTP method and runs it. The
 * public json configuration is the same one the client uses for content negotiation.
 */
package com.cynero.url_parser.commons.network

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

object NetworkClient {

    /**
     * Lenient parsing with unknown keys ignored, so responses carrying extra fields still decode.
     */
    val json = Json {
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
    }

    /**
     * Built once, on first use of the object, and reused by every request.
     */
    private val httpClient: HttpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(json)
        }
        install(HttpTimeout, RequestLambda().action)
    }

    /**
     * Builds a GET or POST request for [url], applies [builder] to it and executes it.
     */
    suspend fun executeRequest(
        requestType: ParserRequestTypes,
        url: String,
        builder: HttpRequestBuilder.() -> Unit
    ): HttpResponse {
        return when (requestType) {
            is ParserRequestTypes.Post -> {
                val builderScope = HttpRequestBuilder()
                builderScope.method = HttpMethod.Post
                builderScope.url(url)
                builderScope.setBody(requestType.body)
                // The caller's builder runs after the body is set, so it may replace the body, but
                // the method is reassigned afterwards so the request stays a POST.
                builderScope.apply(builder)
                builderScope.method = HttpMethod.Post
                HttpStatement(builderScope, httpClient).execute()
            }
            is ParserRequestTypes.GetRequestType -> {
                val builderScope = HttpRequestBuilder()
                builderScope.url(url)
                builderScope.apply(builder)
                // Set after the caller's builder so the request is always a GET.
                builderScope.method = HttpMethod.Get
                HttpStatement(builderScope, httpClient).execute()
            }
        }
    }

    /**
     * Runs the request on the IO dispatcher, sending the optional [headers] along.
     */
    suspend fun makeNetworkRequest(
        url: String,
        requestTypes: ParserRequestTypes,
        headers: Map<String, String>? = null
    ): Any? {
        Log.d("makeNetworkRequest","makeNetworkRequest: $url")
        return withContext(Dispatchers.IO) {
            val response = executeRequest(requestTypes, url) {
                headers?.forEach { (key, value) ->
                    this.header(key, value) }
            }
            // Only 2xx statuses count as success; any other status becomes an ErrorResult with the
            // fixed text HttpError, and exceptions from execution are not caught here.
            if (response.status.isSuccess()) {
                ApiResult.SuccessResult(response.bodyAsText())
            } else {
                ApiResult.ErrorResult<String>("HttpError")
            }
        }
    }
}
