/*
 * Turns a Dailymotion video page URL into a player metadata URL and passes it to the injected
 * metadata extractor.
 */
package com.cynero.url_parser.impls.main_sites.daily_motion

import com.cynero.url_parser.impls.meta_data_links.dailymotion.DailyMotionMetaDataExtractorImpl
import com.cynero.url_parser.models.ParsedVideo
import downloader.InstaDownloader

class DailyMotionLinkScrapper(private val metaDataScrapper: DailyMotionMetaDataExtractorImpl) :
    InstaDownloader {
    override suspend fun scrapeLink(url: String): Result<ParsedVideo?> {
        // Keeps the segment after /video/ up to the next slash, so .../video/x8abc/ gives x8abc;
        // without /video/ the whole URL is used, giving https:.
        val videoId = url.substringAfter("/video/", url).substringBefore("/")
        val metadataUrl =
            "$metadataHost/player/metadata/video/" +
                    "$videoId?embedder=https%3A%2F%2Fwww.dailymotion.com%2Fpk&geo=1&player-id=PLAYER_ID_PLACEHOLDER&locale=en&dmV1st=VISITOR_ID_PLACEHOLDER&dmTs=384695&is_native_app=0&app=com.example.downloader&client_type=webapp&dmViewId=1ij0vegql8241eb7a77&parallelCalls=1"
        return metaDataScrapper.extract(metadataUrl)
    }

    /**
     * The host is mutable and read on every call, so reassigning it redirects later requests.
     */
    companion object {
        /** The site whose player metadata the scrapper reads. */
        @JvmStatic var metadataHost = "https://www.dailymotion.com"
    }
}
