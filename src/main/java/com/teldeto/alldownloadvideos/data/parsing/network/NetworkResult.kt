/*
 * Request outcome whose value holds the Success string cast to T, while Error leaves value null.
 */
package com.teldeto.alldownloadvideos.data.parsing.network

sealed class NetworkResult<T>(data: String? = null) {
    val value: T? = data?.let { it as T }

    class Success<T>(data: String) : NetworkResult<T>(data)
    class Error<T>(error: String) : NetworkResult<T>()
}
