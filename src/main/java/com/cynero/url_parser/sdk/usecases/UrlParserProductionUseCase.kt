package com.cynero.url_parser.sdk.usecases

import android.util.Log
import app.validation.UrlValidator
import com.cynero.url_parser.models.UrlParserResponse

/**
 * Asks [scrapper] which scrappers handle the link and races them; a link none handles is reported
 * unsupported without any request.
 */
class UrlParserProductionUseCase(private val scrapper: UrlValidator) {

    suspend fun scrapeLink(url: String): UrlParserResponse {
        val validated = scrapper.validate(mapOf("url" to url))
        if (validated.scrapper.isEmpty()) return UrlParserResponse(isSupported = false)

        val result = ScrapperParallelUseCase()(validated.scrapper, url)
        Log.d("UrlParserProductionUseCase", "${validated.label}: $result")
        return UrlParserResponse(isSupported = true, model = result.getOrNull())
    }
}
