/*
 * Holds one shared Ktor client on the OkHttp engine and sends GET or POST requests through it.
 * executeRequest picks the verb from the RequestTypes case and sets the URL, then runs the
 * RequestConfigurer to add headers and body. A shared Json instance with pretty printing is also
 * exposed.
 */
package com.teldeto.alldownloadvideos.data.parsing.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

import kotlinx.serialization.json.Json

object NetworkClient {

    val json = Json { prettyPrint = true }

    private val httpClient: HttpClient = HttpClient(OkHttp) {
        engine {
            config {
            }

        }
    }

    suspend fun executeRequest(
        requestType: RequestTypes, url: String, configurer: RequestConfigurer
    ): HttpResponse {
        // The when is exhaustive over the sealed RequestTypes, so a new case needs a branch here.
        return when (requestType) {
            is RequestTypes.Get -> {

                httpClient.get {
                    url(url)
                    configurer.invoke(this)

                }
            }

            is RequestTypes.Post -> {
                httpClient.post {
                    method = HttpMethod.Post
                    url(url)
                    configurer.invoke(this)
                    setBody(body)
                }
            }
        }

    }
}
