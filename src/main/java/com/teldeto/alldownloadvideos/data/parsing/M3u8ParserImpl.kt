/*
 * Connects a URL validator and a lazily created scraping SDK to the app's video model.
 * isSiteSupportingApi asks the validator whether a link has a scrapper. parseVideoModel scrapes a
 * link and maps the result into a VideoModel. The companion object holds plain substring filters
 * for blocked sites and static files, and parsers holds a single playlist chunk parser.
 */
package com.teldeto.alldownloadvideos.data.parsing

import android.util.Log

import com.cynero.core.m3u8_parser.parsers.M3u8Parser
import com.cynero.core.m3u8_parser.parsers.playlist.PlaylistChunkParser
import com.cynero.url_parser.sdk.UrlParserSdk

import javax.inject.Inject
import javax.inject.Singleton

import mappers.toVideoQuality

import model.VideoModel

import app.validation.UrlValidator

@Singleton
class M3u8ParserImpl @Inject constructor(
    private val apiUrlCheckerSupport: UrlValidator,
) {

    /**
     * Created by the first parseVideoModel call and reused by every later call.
     */
    private var urlParserSdk: UrlParserSdk? = null

    fun log(message: String) {
        Log.d("M3u8ParserImpl", "M3u8ParserImpl:${message}")
    }
    val parsers: List<M3u8Parser> = listOf(
        PlaylistChunkParser()
    )


    fun isSiteSupportingApi(link: String): Boolean {
        // The validator gets a one-entry map keyed "url". The site counts as supported when the
        // returned scrapper is non-empty.
        return apiUrlCheckerSupport.validate(mapOf("url" to link)).scrapper.isNotEmpty()
            .also {
                if (it) {
                    Log.e("M3u8ParserImpl", "isThisSiteSupportApi($it):${link}")
                } else {
                    Log.d("M3u8ParserImpl", "isThisSiteSupportApi($it):${link}")
                }
            }
    }

    suspend fun parseVideoModel(link: String): VideoModel? {
        val sdk = urlParserSdk ?: UrlParserSdk().also { urlParserSdk = it }
        val response = sdk.scrapeLink(link)
        // Returns null when the scrape yields no model. Otherwise a missing title becomes "", and
        // qualityName is the first quality's name, or null when there are none.
        val parsed = response.model ?: return null
        return VideoModel(
            title = parsed.title ?: "",
            qualityName = parsed.qualities.getOrNull(0)?.name,
            thumbnail = parsed.thumbnail,
            qualities = parsed.qualities.map { q -> q.toVideoQuality() },
        )
    }

    companion object {
        /**
         * Plain substring matches anywhere in the URL, not host comparisons; X's name only counts
         * as a whole host name, so xnxx.com or dropbox.com pages keep their button.
         */
        fun isValidUrl(url: String): Boolean {
            return !url.contains("facebook.com") &&
                    !url.contains("instagram.com") &&
                    !Regex("(^|[/.])x\\.com").containsMatchIn(url) &&
                    !url.contains("twitter.com")
        }

        fun isNotStaticAsset(url: String): Boolean {
            return !url.contains(".png") &&
                    !url.contains(".gif") &&
                    !url.contains(".css") &&
                    !url.contains(".ico")
        }
    }
}
