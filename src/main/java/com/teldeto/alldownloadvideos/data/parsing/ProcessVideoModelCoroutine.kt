/*
 * Adds one found video to the repository and enriches it in stages. The repository state is first
 * reset to hold only this model. If its single quality is an m3u8 playlist, the playlist is
 * expanded into its variant streams; otherwise, when an API link is given, the video is scraped
 * again. The result is published with updateVideo2, then each non-m3u8 quality gets a size and the
 * model is published once more. invoke is an extension on CoroutineScope, so it must be called
 * inside a scope, which async needs.
 */
package com.teldeto.alldownloadvideos.data.parsing

import android.util.Log

import com.cynero.url_parser.models.ParsedQuality

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mappers.toVideoQuality

import model.VideoModel

class ProcessVideoModelCoroutine(
    private val repository: FoundVideosRepository,
    private val videoModel: VideoModel,
    private val apiLink: String?,
) {

    suspend operator fun CoroutineScope.invoke() {
        Log.d("FoundVideosRepositoryImpl", "addVideoModel: $videoModel")
        // The copy is cleared before adding, so whatever the state held before, it ends up as a
        // one-element list with this video.
        repository.videosState.value.toMutableList().apply {
            clear()
            add(videoModel)
            repository.updateState(this)
        }


        val id = videoModel.id


        Log.d(
            "FoundVideosRepositoryImpl",
            "Add Video Model(id=${id}) : $videoModel ",
        )
        var fetchedVideoModel: VideoModel? = videoModel
        // With no qualities the link is "", so ism3u8 is false and only apiLink can trigger
        // fetching.
        val link = videoModel.qualities.getOrNull(0)?.url ?: ""
        val ism3u8 = link.contains(".m3u8")
        if (apiLink != null || ism3u8) {
            Log.d(
                "FoundVideosRepositoryImpl",
                "addVideo ism3u8:${ism3u8}"
                        + "\nLink=${link}"
            )

            // An m3u8 that already lists several qualities is not expanded; if apiLink is set, the
            // else branch scrapes it instead.
            if (ism3u8 && videoModel.qualities.size == 1) {
                val qualities = withContext(Dispatchers.IO) {
                    repository.parsingHelper.getStreams(link)
                }
                val finalList = ArrayList<ParsedQuality>()

                qualities.forEach { quality ->
                    val name = quality.name

                    // "1280x720" becomes "720p" (the text after the first x, plus "p"). Names
                    // without an x, including null, are kept.
                    val resolutionName = when {
                        name != null && name.contains("x") -> {
                            "${name.substringAfter("x", name)}p"
                        }

                        else -> {
                            quality.name
                        }
                    }
                    val streamLink = if (quality.url.startsWith("http")) {
                        quality.url
                    } else {
                        val baseLink = link.substringBeforeLast("/")

                        (if (quality.url.startsWith("/")) {
                            "${link.substringBefore("://")}://${link.substringAfter("://").substringBefore("/")}${quality.url}"
                        } else {
                            "$baseLink/${quality.url}"
                        })

                    }

                    val parsedQuality = quality
                        .let {
                            it.copy(url = streamLink, name = resolutionName)
                        }
                    finalList.add(parsedQuality)
                }
                Log.d(
                    "FoundVideosRepositoryImpl",
                    "Streams Found For m3u8:${finalList.size} ",
                )
                // When no streams are found, the original model is kept.
                fetchedVideoModel = if (finalList.isEmpty()) {
                    videoModel
                } else {
                    videoModel.copy(
                        qualities = finalList.map {
                            it.toVideoQuality()
                        }
                    )
                }
            } else if (apiLink != null) {
                // The original id is copied in so later updates target the same entry. A null
                // scrape result ends the call at the null check, leaving the state from the reset.
                fetchedVideoModel = repository.parsingHelper.parseVideoModel(apiLink)
                    ?.copy(id = id)
            }
        }

        Log.d(
            "FoundVideosRepositoryImpl",
            "Add Video Model(fromApi=${apiLink != null}) : Qualities = ${fetchedVideoModel?.qualities?.size} ",
        )
        if (fetchedVideoModel == null) return

        // Published once before sizes are known, so the list shows the fetched qualities without
        // waiting for size lookups.
        repository.updateVideo2(id, fetchedVideoModel)

        // Fetch the size of every non-m3u8 quality, then publish the model again with them.
        val deferredSizeCoroutine = async {
            // With null qualities the result is null and the second publish is skipped.
            val qualities = fetchedVideoModel.qualities ?: return@async null
            // Sizes are looked up one after another on the IO dispatcher; m3u8 entries get a null
            // size.
            qualities.map { q ->
                val size =
                    if (q.url.contains(".m3u8")) null
                    else withContext(Dispatchers.IO) { getUrlSize(q.url, q.headers) }
                q.copy(
                    size = size,
                )
            }
        }
        val newQualities = deferredSizeCoroutine.await()
        Log.d(
            "FoundVideosRepositoryImpl",
            "Qualities Now=${newQualities?.size}"
        )


        if (newQualities != null) {
            val videoModelQualitiesSize = videoModel.qualities?.size ?: 0
            Log.d(
                "FoundVideosRepositoryImpl",
                "Prev Qualities=${videoModel.qualities?.size}"
                        + "\nNew Qualities=${newQualities.size}"
                        + "\nId=${id}"
            )
            // The second publish happens only if no qualities were lost. For example, 3 original
            // qualities and 2 fetched ones skip it, leaving the first publish in place.
            if (newQualities.size >= videoModelQualitiesSize) {
                val fetchedTitle = fetchedVideoModel.title
                val title = if (
                    fetchedTitle.isBlank()
                ) {
                    videoModel.title
                } else {
                    fetchedTitle
                }
                val fetchedVideoModelInfo = fetchedVideoModel.thumbnail
                // A null or blank fetched thumbnail falls back to the original one.
                val info = if (fetchedVideoModelInfo != null) {
                    if (fetchedVideoModelInfo.isBlank()) {
                        videoModel.thumbnail
                    } else {
                        fetchedVideoModelInfo
                    } ?: videoModel.thumbnail
                } else {
                    videoModel.thumbnail
                }
                // The copy starts from the original model, not the fetched one, so only title,
                // thumbnail and qualities come from the fetch.
                val updatedVideoModel = videoModel
                    .copy(
                        title = title,
                        thumbnail = info,
                        qualities = newQualities
                    )
                repository.updateVideo2(id, updatedVideoModel)
            }
        }
    }

}
