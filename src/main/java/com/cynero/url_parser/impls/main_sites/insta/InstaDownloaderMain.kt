/*
 * Resolves an Instagram link to a ParsedVideo by running several VideoScraper implementations
 * concurrently on the IO dispatcher and merging their Results. scrapeLink chooses the scrapers
 * from the URL, starts each as an async child of withContext, then awaits them in list order. A
 * non-null success is returned; otherwise the last failure message is wrapped in one exception.
 */
package com.cynero.url_parser.impls.main_sites.insta

import android.util.Log
import com.cynero.url_parser.commons.impl.get_in_device_api.DeviceApiDownloader
import com.cynero.url_parser.impls.main_sites.insta.impl.InstaDirectUrlParser
import com.cynero.url_parser.impls.main_sites.insta.impl.InstaDirectUrlResolver
import com.cynero.url_parser.impls.main_sites.insta.impl.graphql.InstaGraphQlParser
import com.cynero.url_parser.impls.main_sites.insta.impl.graphql.InstaGraphQlService
import com.cynero.url_parser.models.ParsedVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import downloader.InstaDownloader
import scraper.VideoScraper

class InstaDownloaderMain(
    private val graphQlService: InstaGraphQlService,
) : InstaDownloader {

    override suspend fun scrapeLink(url: String): Result<ParsedVideo> {
        Log.d("InstaDownloaderMain", "scrapeLink: $url")
        return withContext(Dispatchers.IO) {
            val instaDirectUrlPreview: VideoScraper = InstaDirectUrlParser()
            val instaDirectUrl: VideoScraper = InstaDirectUrlResolver()
            val instaGraphQlApi: VideoScraper = InstaGraphQlParser(graphQlService)

            // Post links are only resolved through the GraphQL API
            val deferredResults = if (url.contains("/p/")) {
                listOf(
                    async {
                        instaGraphQlApi.fetchVideo(url)
                    }
                )
            } else {
                // List order sets precedence: a later non-null success replaces an earlier one, so
                // DeviceApiDownloader's video wins whenever it succeeds.
                listOf(
                    async {
                        instaDirectUrlPreview.fetchVideo(url)
                    },
                    async {
                        instaDirectUrl.fetchVideo(url)
                    },
                    async {
                        instaGraphQlApi.fetchVideo(url)
                    },
                    async {
                        DeviceApiDownloader().fetchVideo(url)
                    },
                )
            }

            // result holds the last non-null success; error holds the last failure's message,
            // which is null if that exception had none.
            var result: ParsedVideo? = null
            var error: String? = null
            for (deferred in deferredResults) {
                // Awaiting in order means the loop always waits for every scraper, even after an
                // earlier one already succeeded.
                val response = deferred.await()
                if (response.isFailure) error = response.exceptionOrNull()?.message
                else if (response.getOrNull() != null) result = response.getOrNull()
            }
            // Failure is returned only when no scraper yields a non-null video; a success carrying
            // null counts as neither.
            if (result != null) Result.success(result)
            else
                Result.failure(Exception("No response found in InstaDownloaderMain error $error"))
        }
    }
}
