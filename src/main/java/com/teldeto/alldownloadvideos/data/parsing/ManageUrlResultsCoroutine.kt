/*
 * Wraps one intercepted video link into a single HD video quality and adds it to the repository.
 */
package com.teldeto.alldownloadvideos.data.parsing

import com.teldeto.alldownloadvideos.data.parsing.model.UrlResults
import java.net.URL
import model.MediaType
import model.VideoModel
import model.VideoQuality

fun ParsingHelper.manageUrlResults(
    urlResults: UrlResults,
        headers: Map<String, String>,
) {
    var baseUrl = "Unknown"
    // If the cast or URL parsing throws, baseUrl stays "Unknown" and the video is still added.
    try {
        baseUrl = URL((urlResults as UrlResults.VideoLinkFound).link).host
    } catch (e: Exception) {
    }
    foundVideosRepository.addVideo(
        VideoModel(
            baseUrl = baseUrl,
            title = pageTitle,
            qualities = listOf(
                VideoQuality("HD", (urlResults as UrlResults.VideoLinkFound).link, headers, type = MediaType.Video),
            ),
        ),
        null,
        "Should Intercept Video Found",
    )
}
