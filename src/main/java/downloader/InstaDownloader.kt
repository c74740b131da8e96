package downloader

import com.cynero.url_parser.models.ParsedVideo

/**
 * One scrapper of the url parser. ScrapperParallelUseCase races the ones the validator picks for a
 * link; success(null) means the page was read but held no video.
 */
interface InstaDownloader {
    suspend fun scrapeLink(url: String): Result<ParsedVideo?>
}
