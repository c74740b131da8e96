package com.teldeto.alldownloadvideos.data.parsing.network

import android.util.Log

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.Parameters

/**
 * Applied to each request builder to add the caller's headers and a body for the request type.
 */
class RequestConfigurer(
    val url: String,
    val requestType: RequestTypes,
    private val formData: Map<String, String>?,
    private val headers: Map<String, String>?
) : (HttpRequestBuilder) -> Unit {


    override fun invoke(request: HttpRequestBuilder) {
        Log.d("makeNetworkRequest", "request builder=$url")

        val isFormData = requestType is RequestTypes.Post && formData == null
        // Post requests without form data carry a JSON body
        if (isFormData) {
            request.header("Content-Type", "application/json")

            // The cast holds because isFormData is true only for Post.
            val requestBody: Any? = (requestType as RequestTypes.Post).body
            request.setBody(requestBody)

        }


        // Caller headers are added for every request type, Get included.
        headers?.forEach {
            request.header(it.key, it.value)
        }

        // The form body is set for every request without a JSON body; with null form data the form has no fields.
        if (!isFormData) request.setBody(
            FormDataContent(
                Parameters.build {
                    formData?.forEach {
                        append(it.key, it.value)
                    }
                }
            ))
        Log.d("cvv",request.body.toString())
    }
}
