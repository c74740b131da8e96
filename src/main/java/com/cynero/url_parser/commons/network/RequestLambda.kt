package com.cynero.url_parser.commons.network

import io.ktor.client.plugins.HttpTimeoutConfig

/**
 * Applied as an HttpTimeoutConfig receiver, so each assignment sets that plugin's limit.
 */
class RequestLambda {
    // Same 60 second limit for connect, socket and whole request
    val action: HttpTimeoutConfig.() -> Unit = {
        val timeoutMillis = 60000L
        connectTimeoutMillis = timeoutMillis
        socketTimeoutMillis = timeoutMillis
        requestTimeoutMillis = timeoutMillis
    }
}
