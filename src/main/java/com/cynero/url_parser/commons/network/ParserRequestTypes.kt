package com.cynero.url_parser.commons.network

import androidx.annotation.Keep

/**
 * Describes the HTTP method of a request; only Post carries a body, which may be null.
 */
sealed class ParserRequestTypes {
    data object GetRequestType : ParserRequestTypes() {
        override fun toString(): String = "Get"
    }

    @Keep
    data class Post(val body: Any?) : ParserRequestTypes() // JSON body (optional)
}
