/*
 * Sends a request of any ParserRequestTypes through NetworkClient.executeRequest and returns the
 * response text as an ApiResult. The same request type goes both to executeRequest and to
 * RequestBuilderAction, which uses it and formData to choose between a JSON body and a form body.
 * Failures are logged and turned into ErrorResult rather than thrown, so callers branch on the
 * result.
 */
package com.cynero.url_parser.commons.network

import android.util.Log
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse

suspend fun makeNetworkRequestStringCoroutine(
    requestType: ParserRequestTypes,
    url: String,
    formData: Map<String, String>?,
    headers: Map<String, String>?
): ApiResult<String> {

    return try {
        val httpResponse: HttpResponse = NetworkClient.executeRequest(
            requestType = requestType,
            url = url,
            builder = RequestBuilderAction(
                url = url,
                requestType = requestType,
                formData = formData,
                headers = headers
            )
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
        // Catches anything the two Ktor-specific branches miss, including failures while reading
        // the body as a String.
        Log.d("makeNetworkRequest", "Network Exception:${e.message}")
        ApiResult.ErrorResult(e.message ?: "Unknown error")
    }
}
