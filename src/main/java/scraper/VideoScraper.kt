package scraper

import com.cynero.url_parser.models.ParsedVideo

/**
 * One way of reading a site's post; InstaDownloaderMain runs several and keeps a non-null video.
 */
interface VideoScraper {
    suspend fun fetchVideo(url: String): Result<ParsedVideo?>
}
