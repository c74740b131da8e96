package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import banner.BannerHelper
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserWindow
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.SocialFragment
import com.teldeto.alldownloadvideos.utils.MediaUtils
import download.db.InProgressVideoDaoImpl
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.websocket.PingPongKt
import java.io.IOException
import java.util.ArrayList
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * A single-argument function that picks one of several callbacks by [opType]
 * and runs it against [receiver].
 */
class MultiActionFunction(
    val receiver: Any,
    val opType: Int,
) : Function1<Any?, Any?> {

    /**
     * Each branch casts receiver and p1 to fixed types, so a mismatched opType and argument pair
     * throws ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (opType) {
            0 -> {
                (receiver as PrivateFolderActivity).run {
                    val tag = p1 as Boolean
                    startUpdateJob()
                }
                Unit
            }
            1 -> {
                (receiver as BrowserWindow).run {
                    // A null history entry is ignored: nothing is logged or loaded.
                    val it = p1 as HistoryTable?
                    if (it != null) {
                        AnalyticsLogger.logEvent("search_browser_from_history_click")
                        loadUrlOrSearch(it.url)
                    }
                }
            }
            2 -> {
                (receiver as ShortsMainFragment).run {
                    val isNetworkAvailable = p1 as Boolean
                    // binding must be non-null here or the !! throws; the fallback banner is used
                    // only when there is no network.
                    if (!isNetworkAvailable) {
                        BannerHelper.setupBanner(
                            this,
                            "KEY_FOR_SHORTS_TAB_FALLBACK_BANNER",
                            true,
                            binding!!.leftPanel,
                            "shorts",
                            null,
                            96,
                        )
                    } else {
                        showNativeBanner()
                    }
                }
                Unit
            }
            3 -> {
                (receiver as SocialFragment).run {
                    val url = p1 as String
                    // pendingUrl is stored for every value, including the special keys below.
                    pendingUrl = url
                    // Keys match case-sensitively; "coming_soon" and "SUGGEST_WEBSITE" never open
                    // a link, and any unlisted string is opened directly without an analytics
                    // event.
                    when (url) {
                        "coming_soon" -> {
                            AnalyticsLogger.logEvent("social_Coming_soon")
                            MediaUtils.showCustomToast(hostActivity, R.string.label_coming_soon)
                        }
                        "SUGGEST_WEBSITE" -> {
                            AnalyticsLogger.logEvent("social_suggest_click")
                            dialogUtils.showRenameDialog(hostActivity)
                        }
                        "WHATS_APP" -> {
                            AnalyticsLogger.logEvent("social_Whatsapp")
                            openSocialLink(url)
                        }
                        "B_WHATS_APP" -> {
                            AnalyticsLogger.logEvent("social_B_Whatsapp")
                            openSocialLink(url)
                        }
                        "GB_WHATS_APP" -> {
                            AnalyticsLogger.logEvent("social_GB_Whatsapp")
                            openSocialLink(url)
                        }
                        "FB" -> {
                            AnalyticsLogger.logEvent("social_fb_click")
                            openSocialLink(url)
                        }
                        "TIKTOK" -> {
                            AnalyticsLogger.logEvent("social_TIKTOK_click")
                            openSocialLink(url)
                        }
                        "Instagram" -> {
                            AnalyticsLogger.logEvent("social_Instagram_click")
                            openSocialLink(url)
                        }


                        else -> {
                            openSocialLink(url)
                        }
                    }
                }
                Unit
            }
            4 -> {
                val withConfig = p1 as HttpClient
                HttpClientConfig.f(receiver as HttpClientPlugin<*, *>, withConfig)
            }
            5 -> {
                val destination = p1 as hg.w.a_2
                OkHttpConfig.b(receiver as hg.t, destination)
            }
            6 -> {
                val t = p1 as Throwable
                PingPongKt.a(receiver as kotlinx.coroutines.l1_2, t)
            }
            // The exception is not rethrown; this branch always returns Unit.
            7 -> {
                val e = p1 as IOException
                val defaultZone = ig.j_2.a
                val receiver = receiver as jg.d_2
                receiver.k = true
                Unit
            }
            8 -> {
                kotlin.collections.d_2.a(receiver as kotlin.collections.d_2<*, *>, p1 as Map.Entry<*, *>)
            }
            9 -> {
                SealedClassSerializer.a(receiver as SealedClassSerializer<*>, p1 as ClassSerialDescriptorBuilder)
            }
            else -> {
                // Default branch: reads rows whose status is 'PausedNetwork', newest downloadId
                // first, and returns them as a list.
                val dao = receiver as InProgressVideoDaoImpl
                val _connection = p1 as p4.a_2
                val downloadedVideosCount = "SELECT * FROM InProgressVideoDB  where status=='PausedNetwork'  ORDER BY downloadId DESC"
                val _stmt = _connection.J0(downloadedVideosCount)
                try {
                    // Column indexes are looked up by name once, before any row is read, so each
                    // row uses the same positions.
                    val downloadStatePercentage =
                        androidx.room.util.j_2.k(_stmt, "downloadId")
                    val downloadPercentage = androidx.room.util.j_2.k(_stmt, "url")
                    val downloadDirectory = androidx.room.util.j_2.k(_stmt, "thumb")
                    val location = androidx.room.util.j_2.k(_stmt, "fileName")
                    val speed = androidx.room.util.j_2.k(
                        _stmt,
                        "destinationDirectory"
                    )
                    val videoThumb = androidx.room.util.j_2.k(_stmt, "mimeType")
                    val downloadIcon = androidx.room.util.j_2.k(_stmt, "headers")
                    val video = androidx.room.util.j_2.k(_stmt, "showNotification")
                    val totalImages =
                        androidx.room.util.j_2.k(_stmt, "supportChunks")
                    val videoSize = androidx.room.util.j_2.k(_stmt, "status")
                    val androidId = androidx.room.util.j_2.k(
                        _stmt,
                        "downloadedSize"
                    )
                    val response = androidx.room.util.j_2.k(_stmt, "totalSize")
                    val image = ArrayList<InProgressVideoDB>()
                    // A query with no matching rows returns an empty list, not null.
                    while (_stmt.E0()) {
                        val downloadedWhatsAppStatuses = _stmt.getLong(downloadStatePercentage)
                        val eLP = _stmt.t0(downloadPercentage)
                        val date = _stmt.t0(downloadDirectory)
                        val thumPath = _stmt.t0(location)
                        val downloadsDir = _stmt.t0(speed)
                        val localeMessage = _stmt.t0(videoThumb)
                        val multi: String?
                        if (_stmt.isNull(downloadIcon)) {
                            multi = null
                        } else {
                            multi = _stmt.t0(downloadIcon)
                        }
                        // If the converter yields null, the whole query fails with
                        // IllegalStateException and no partial list is returned.
                        val headersMap = dao.headersConverter.fromString(multi)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
                        // Booleans are stored as integers; any non-zero value reads as true.
                        val showNotification = _stmt.getLong(video).toInt() != 0
                        val supportChunks = _stmt.getLong(totalImages).toInt() != 0
                        val getDownloadStatus = _stmt.t0(videoSize)
                        val downloadedSize = _stmt.getLong(androidId)
                        val videoSizeBytes = _stmt.getLong(response)
                        // Arguments are positional, so their order must match the constructor's
                        // parameter order.
                        val stat = InProgressVideoDB(
                            downloadedWhatsAppStatuses, eLP, date, thumPath, downloadsDir,
                            localeMessage, headersMap, showNotification, supportChunks,
                            getDownloadStatus, downloadedSize, videoSizeBytes
                        )
                        image.add(stat)
                    }
                    image
                } finally {
                    // The statement is closed even when reading or conversion throws.
                    _stmt.close()
                }
            }
        }
    }

}
