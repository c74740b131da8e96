/*
 * Holds a call outcome: a success with its value, or an error message.
 */
package com.cynero.url_parser.commons.network

sealed class ApiResult<out T : Any?>(val value: T? = null, val error: String? = null) {
    class SuccessResult<T : Any>(value: T) : ApiResult<T>(value)
    class ErrorResult<T : Any?>(error: String) : ApiResult<T>(error = error)
}
