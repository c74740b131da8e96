package com.teldeto.alldownloadvideos.data.tiktok

import com.teldeto.alldownloadvideos.data.tiktok.exceptions.CaptchaRequiredExceptionMK
import com.teldeto.alldownloadvideos.data.tiktok.parsing.response.ActualVideoPageUrlMK
import com.teldeto.alldownloadvideos.data.tiktok.parsing.response.VideoFileUrlMK
import com.teldeto.alldownloadvideos.data.tiktok.session.CookieStoreMK
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class TikTokDownloadRemoteSourceMK constructor(
    private val delayBeforeRequest: Long,
    private val service: TikTokRetrofitServiceMK,
    private val cookieStore: CookieStoreMK
) {

    suspend fun getVideo(
        pageUrl: String
    ): String {

        // Drop cookies from any earlier call so each video starts a fresh session.
        cookieStore.clear()

        // Each of the three requests waits delayBeforeRequest milliseconds first.
        try {
            //get cookies needed for video extraction and actual video page url
            delay(delayBeforeRequest)
            val actualVideoPageUrl: ActualVideoPageUrlMK = service.getContentActualUrlAndCookie(pageUrl)
            //extract video file url
            delay(delayBeforeRequest)
            val videoFile: VideoFileUrlMK = service.getVideoUrl(actualVideoPageUrl.url)
            //download video itself
            delay(delayBeforeRequest)
            return service.getVideo(videoFile.videoFileUrl)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            // Any other failure gives an empty string, so callers must treat "" as no video.
            return ""
        }
        catch (captcha : CaptchaRequiredExceptionMK){
            return ""
        }
    }
}
