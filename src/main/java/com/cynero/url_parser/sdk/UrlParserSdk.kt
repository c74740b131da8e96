/*
 * Scrapes a link through the production use case, then strips literal escape sequences and
 * repeated newlines from the returned model's title. It logs both the raw and the cleaned
 * response. Each call builds a new use case over the one shared validator.
 */
package com.cynero.url_parser.sdk

import android.util.Log
import urlparser.UrlValidator
import com.cynero.url_parser.impls.main_sites.insta.impl.graphql.InstaGraphqlClient
import com.cynero.url_parser.models.UrlParserResponse
import com.cynero.url_parser.sdk.usecases.UrlParserProductionUseCase

class UrlParserSdk {

    private val productionScraper = UrlValidator(instaGraphql = InstaGraphqlClient())
    private val logTag = "UrlParserSdk"

    suspend fun scrapeLink(url: String): UrlParserResponse {

        val useCase = UrlParserProductionUseCase(scrapper = productionScraper)
        val result = useCase.scrapeLink(url)

        // Normalize response: strip literal \uXXXX sequences from the title and collapse repeated newlines
        val normalized = if (result.model != null) {
            val model = result.model
            // A null title stays null, and a null model skips cleaning entirely; for example
            // "A\n\n\nB" becomes "A\nB".
            val cleanedTitle = result.model.title?.let { title ->
                val withoutEscapes = Regex("\\\\u[0-9a-fA-F]{4}").replace(title, "")
                Regex("\n+").replace(withoutEscapes, "\n")
            }
            result.copy(model = model.copy(title = cleanedTitle))
        } else {
            result
        }

        // Log response
        Log.d(logTag, "Response(${result.isSupported}):${result.model} ")
        Log.d(logTag, "Response Cleaned(${result.isSupported}):${normalized} ")

        return normalized
    }
}
