/*
 * Posts a form-encoded body to a URL and returns the outcome as an ApiResult instead of letting
 * exceptions escape. makeNetworkRequestStringXXForm passes NetworkClient.executeRequest a bodiless
 * Post plus a FormRequestConfigurer, which is invoked with the HttpRequestBuilder to fill in form
 * fields and headers. The response body is then read as a String, and any failure becomes an
 * ErrorResult carrying its message.
 */
package com.cynero.url_parser.commons.network

import android.util.Log
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters

/**
 * Sends POST requests with an x-www-form-urlencoded body and optional headers.
 */
object MakeNetworkRequestFormCoroutine {

    suspend fun makeNetworkRequestStringXXForm(
        url: String,
        headers: Map<String, String>?,
        formData: Map<String, String>?
    ): ApiResult<String> {

        return try {
            // The Post carries a null body because FormRequestConfigurer never reads the request
            // type; the body comes only from formData.
            val httpResponse: HttpResponse = NetworkClient.executeRequest(
                requestType = ParserRequestTypes.Post(null),
                url = url,
                builder = FormRequestConfigurer(headers = headers, formData = formData)
            )
            val responseString = httpResponse.body<String>()
            Log.d("makeNetworkRequest", "Network Response:$responseString")
            ApiResult.SuccessResult(responseString)
        } catch (cre: ClientRequestException) {
            Log.d("makeNetworkRequest", "Network ClientRequestException:${cre.message}")
            ApiResult.ErrorResult(cre.message)
        } catch (sre: ServerResponseException) {
            Log.d("makeNetworkRequest", "Network ServerResponseException:${sre.message}")
            ApiResult.ErrorResult(sre.message)
        } catch (e: Exception) {
            Log.d("makeNetworkRequest", "Network Exception:${e.message}")
            ApiResult.ErrorResult(e.message ?: "Unknown error")
        }
    }

    class FormRequestConfigurer(
        private val headers: Map<String, String>?,
        private val formData: Map<String, String>?
    ) : (HttpRequestBuilder) -> Unit {

        override fun invoke(httpRequestBuilder: HttpRequestBuilder) {
            // A null or empty formData still yields a form body with no fields; {"q":"x","p":"2"}
            // encodes as q=x&p=2.
            val params = Parameters.build {
                formData?.forEach { (key, value) ->
                    append(key, value)
                }
            }
            httpRequestBuilder.setBody(FormDataContent(params))
            headers?.forEach { (key, value) -> httpRequestBuilder.header(key, value) }

            Log.d("cvv", httpRequestBuilder.body.toString())
        }
    }
}
