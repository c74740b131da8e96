/*
 * Maps a requested link to a label and a list of downloaders that should try it, by testing
 * substrings of the "url" entry. The when branches are checked from top to bottom, so the first
 * matching pattern wins. Results for Facebook links, Facebook share links and TikTok links put the
 * device-API downloader ahead of the site-specific one, while the other branches return only their
 * own downloader. Each call builds fresh downloader instances, and the only kept state is the
 * injected GraphQL service. A link that matches nothing yields an empty list.
 */
package urlparser

import android.util.Log
import com.cynero.url_parser.commons.impl.get_in_device_api.DeviceApiDownloader
import com.cynero.url_parser.impls.main_sites.daily_motion.DailyMotionLinkScrapper
import com.cynero.url_parser.impls.main_sites.fb.FacebookDownloader
import com.cynero.url_parser.impls.main_sites.fb.impls.simple_share.FacebookSimpleShareDownloader
import com.cynero.url_parser.impls.main_sites.insta.InstaDownloaderMain
import com.cynero.url_parser.impls.main_sites.insta.impl.graphql.InstaGraphQlService
import com.cynero.url_parser.impls.main_sites.tiktok.TiktokDownloader
import com.cynero.url_parser.impls.main_sites.twitter.TwitterDownloader
import com.cynero.url_parser.impls.meta_data_links.dailymotion.DailyMotionMetaDataExtractorImpl
import com.cynero.url_parser.impls.not_for_kids.brazzer.impls.BrazzersDownloader
import com.cynero.url_parser.impls.not_for_kids.inxx_in.InxxxDownloader
import com.cynero.url_parser.impls.not_for_kids.porn_hub.PornHubDownloader
import com.cynero.url_parser.impls.not_for_kids.xhamster_desi.XHamsterDesiDownloader
import com.cynero.url_parser.impls.not_for_kids.xnxx.XnxxDownloader
import com.cynero.url_parser.impls.not_for_kids.xnxx_health.XnxxHealthApiImpl
import com.cynero.url_parser.models.ValidatorResponse
import app.validation.UrlValidator as LinkValidator

class UrlValidator(
    private val instaGraphql: InstaGraphQlService
) : LinkValidator {

    override fun validate(res: Map<String, String>): ValidatorResponse {
        // A missing "url" key becomes an empty string, which matches no branch and ends in the
        // empty result.
        val requestedUrl = res["url"] ?: ""
        val host = listOf(
            DeviceApiDownloader(),
        )
        return when {
            requestedUrl != "https://m.facebook.com/watch/" &&
                    (requestedUrl.contains(".facebook.com/watch/")
                            || requestedUrl.contains(".facebook.com/reel/")
                            || requestedUrl.contains(".facebook.com/share/v/")
                            || requestedUrl.contains("facebook.com/share/r/")
                            || (requestedUrl.contains("facebook.com")
                            && requestedUrl.contains("/videos/"))) -> {
                Log.d("GetInDeviceApiImpl", "getParserConfigs: fb link $requestedUrl")
                ValidatorResponse(
                    host + listOf(
                        FacebookDownloader()
                    ), "Facebook"
                )
            }

            requestedUrl.contains("facebook.com/share/") -> {
                Log.d("GetInDeviceApiImpl", "getParserConfigs: fb link $requestedUrl")
                ValidatorResponse(
                    host + listOf(
                        FacebookSimpleShareDownloader(
                            InstaDownloaderMain(instaGraphql)
                        )
                    ), "FacebookShareLink"
                )
            }

            // Post and reel links go to the Instagram downloader alone, with no device-API
            // downloader tried first.
            requestedUrl.contains("instagram.com/p/") ||
                    requestedUrl.contains("instagram.com/reel/") ||
                    requestedUrl.contains("instagram.com/reels/") -> {
                ValidatorResponse(
                    listOf(
                        InstaDownloaderMain(instaGraphql)
                    ), "Instagram"
                )
            }

            // Short vt.tiktok.com links match on the host alone, while other TikTok hosts also
            // need "/video/" in the link.
            requestedUrl.contains("vt.tiktok.com/") || (
                    requestedUrl.contains(".tiktok.com/") &&
                            requestedUrl.contains(
                                "/video/"
                            )
                    ) -> {
                ValidatorResponse(
                    host + listOf(
                        TiktokDownloader()
                    ), "Tiktok"
                )
            }

            // Because && binds tighter than ||, each host is paired with its own "/status/" check.
            requestedUrl.contains("twitter.com/") && requestedUrl.contains("/status/") ||
            requestedUrl.contains("x.com/") && requestedUrl.contains("/status/") -> {
                ValidatorResponse(
                    listOf(
                        TwitterDownloader()
                    ), "Twitter"
                )
            }

            requestedUrl.contains(".brazzers.com/video/") -> {
                ValidatorResponse(listOf(BrazzersDownloader()), "Brazzer")
            }

            requestedUrl.contains("xhamster.desi/videos/") -> {
                ValidatorResponse(listOf(XHamsterDesiDownloader()), "XHamsterDesi")
            }

            requestedUrl.contains("xnxx.health/video-") -> {
                ValidatorResponse(listOf(XnxxHealthApiImpl()), "XnxxHealthApi")
            }

            requestedUrl.contains(".xnxx.com/video-") -> {
                ValidatorResponse(listOf(XnxxDownloader()), "XnxxApi")
            }

            // Reuses the downloader class from the previous branch under a different label.
            requestedUrl.contains("xvideos.com/video") -> {
                ValidatorResponse(listOf(XnxxDownloader()), "XVideos_com")
            }

            requestedUrl.contains("inxxx.com/v/") -> {
                ValidatorResponse(listOf(InxxxDownloader()), "InxxxCom")
            }

            requestedUrl.contains("pornhub.com/view_video.php?viewkey=") ||
                    requestedUrl.contains("pornhub.com/interstitial?viewkey=") -> {
                ValidatorResponse(listOf(PornHubDownloader()), "PornHub")
            }

            requestedUrl.contains("dailymotion.com/video/") -> {
                ValidatorResponse(listOf(DailyMotionLinkScrapper(DailyMotionMetaDataExtractorImpl())), "DailymotionMain")
            }

            // This path does not contain "dailymotion.com/video/", so metadata links reach this
            // branch and go straight to the metadata extractor, which the previous branch instead
            // wraps in a scraper.
            requestedUrl.contains("dailymotion.com/player/metadata/video/") -> {
                ValidatorResponse(
                    listOf(DailyMotionMetaDataExtractorImpl()),
                    "DailymotionMetaData"
                )
            }

            else -> {
                // Built with no downloaders and no label argument.
                ValidatorResponse(listOf())
            }
        }
    }
}
