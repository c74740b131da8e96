/*
 * Performs one HTTP request and returns the response body as text inside a NetworkResult instead
 * of throwing. It builds a RequestConfigurer from the form data and headers and passes it to
 * NetworkClient.executeRequest. Non-success statuses and caught exceptions become Error.
 */
package com.teldeto.alldownloadvideos.data.parsing.network

import android.util.Log

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.isSuccess

suspend fun makeNetworkRequestString(
    requestType: RequestTypes,
    url: String,
    formData: Map<String, String>? = null,
    headers: Map<String, String>? = null
): NetworkResult<String> {

    try {
        val requestConfigurer = RequestConfigurer(
            url, requestType, formData, headers
        )

        val httpResponse = NetworkClient.executeRequest(requestType, url, requestConfigurer)

        // A non-2xx status returns Error before the body is read, for example "HTTP 404 Not
        // Found".
        if (!httpResponse.status.isSuccess()) {
            Log.d("makeNetworkRequest", "Network Status:" + httpResponse.status)
            return NetworkResult.Error("HTTP " + httpResponse.status)
        }

        val response = httpResponse.body<String>()

        Log.d("makeNetworkRequest", "Network Response:$response")
        return NetworkResult.Success(response)
    } catch (e: ClientRequestException) {
        Log.d("makeNetworkRequest", "Network ClientRequestException:" + e.message)
        return NetworkResult.Error(e.message)
    } catch (e: ServerResponseException) {
        Log.d("makeNetworkRequest", "Network ServerResponseException:" + e.message)
        return NetworkResult.Error(e.message)
    } catch (e: Exception) {
        Log.d("makeNetworkRequest", "Network Exception:" + e.message)
        return NetworkResult.Error(e.message ?: "Unknown error")
    }
}
