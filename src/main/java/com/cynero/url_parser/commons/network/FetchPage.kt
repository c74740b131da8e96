package com.cynero.url_parser.commons.network

/**
 * Headers of a mobile browser, for pages that answer plain clients with a login or consent page.
 */
internal val browserHeaders = mapOf(
    "User-Agent" to "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) " +
            "Chrome/124.0 Mobile Safari/537.36",
    "Accept-Language" to "en-US,en;q=0.9",
)

/**
 * GETs [url] through NetworkClient and gives the body, or a failure carrying NetworkClient's error
 * ("HttpError" for a non-2xx status) or the thrown exception.
 */
internal suspend fun fetchPage(url: String, headers: Map<String, String>? = browserHeaders): Result<String> {
    return try {
        val response = NetworkClient.makeNetworkRequest(url, ParserRequestTypes.GetRequestType, headers)
        val body = (response as? ApiResult<*>)?.value as? String
        if (body != null) Result.success(body)
        else Result.failure(Exception((response as? ApiResult<*>)?.error ?: "No response"))
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/**
 * Undoes the escapes of a JSON string value as it stands in page source: "\/" and "\uXXXX".
 */
internal fun String.unescapeJson(): String =
    replace("\\/", "/").replace(Regex("\\\\u([0-9a-fA-F]{4})")) { it.groupValues[1].toInt(16).toChar().toString() }
