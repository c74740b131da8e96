package com.teldeto.alldownloadvideos.utils

/**
 * The status each DataState carries, so callers can branch on it without a type check.
 */
enum class LoadStatus {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR
}
