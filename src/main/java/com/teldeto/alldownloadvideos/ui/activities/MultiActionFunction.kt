/*
 * Runs one of five unrelated actions chosen by opType, casting the untyped receiver and argument
 * to whatever that branch expects. Values 0 to 3 drive UI work on a PrivateFolderActivity,
 * BrowserWindow, ShortsMainFragment or SocialFragment and yield Unit. Any other value runs a query
 * on a caller-supplied SQLiteConnection and returns the rows as an ArrayList of InProgressVideoDB.
 * The branch is fixed at construction, so one instance always does the same thing with each
 * argument it receives.
 */
package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import ads.banner.BannerAdScreen
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserWindow
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.SocialFragment
import com.teldeto.alldownloadvideos.utils.MediaUtils
import download.db.HeadersConverter
import download.db.InProgressVideoDaoImpl
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import java.util.ArrayList

/**
 * A single-argument function that picks one of several callbacks by [opType]
 * and runs it against [receiver].
 */
class MultiActionFunction(
    val receiver: Any,
    val opType: Int,
) : Function1<Any?, Any?> {

    /**
     * Every cast is unchecked: a receiver or argument of the wrong type for the chosen opType
     * makes the call throw instead of returning.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (opType) {
            // For opType 0 the argument must be a non-null Boolean, since the cast throws on null
            // or on any other type, even though startUpdateJob runs regardless of its value.
            0 -> {
                (receiver as PrivateFolderActivity).run {
                    val tag = p1 as Boolean
                    startUpdateJob()
                }
                Unit
            }
            // A null history entry is ignored: nothing is logged and no page is loaded.
            1 -> {
                (receiver as BrowserWindow).run {
                    val it = p1 as HistoryTable?
                    if (it != null) {
                        AnalyticsLogger.logEvent("search_browser_from_history_click")
                        loadUrlOrSearch(it.url)
                    }
                }
            }
            // The fallback banner is set up only when the argument is false, and binding!! throws
            // if the fragment's binding is null at that moment.
            2 -> {
                (receiver as ShortsMainFragment).run {
                    val isNetworkAvailable = p1 as Boolean
                    if (!isNetworkAvailable) {
                        BannerAdScreen.setupBanner(
                            this,
                            "KEY_FOR_SHORTS_TAB_FALLBACK_BANNER",
                            true,
                            binding!!.leftPanel,
                            "shorts",
                            null,
                        )
                    }
                }
                Unit
            }
            // pendingUrl is stored before the match, so it is set even for the coming_soon and
            // SUGGEST_WEBSITE keys that open nothing. Keys are compared exactly and
            // case-sensitively: "instagram" falls to the else branch and opens without logging an
            // event.
            3 -> {
                (receiver as SocialFragment).run {
                    val url = p1 as String
                    pendingUrl = url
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
            else -> {
                // Taken for any opType outside 0 to 3, for example 4 or -1; the connection belongs
                // to the caller, and only the prepared statement is closed here.
                val dao = receiver as InProgressVideoDaoImpl
                val _connection = p1 as SQLiteConnection
                // Selects only rows whose status is exactly 'PausedNetwork', with the highest
                // downloadId first.
                val downloadedVideosCount = "SELECT * FROM InProgressVideoDB  where status=='PausedNetwork'  ORDER BY downloadId DESC"
                val _stmt = _connection.prepare(downloadedVideosCount)
                try {
                    // Column indexes are resolved once by name before any row is read, and any
                    // missing column throws. Each local holds the index of the column named in its
                    // own call, whatever its name suggests.
                    val downloadStatePercentage =
                        getColumnIndexOrThrow(_stmt, "downloadId")
                    val downloadPercentage = getColumnIndexOrThrow(_stmt, "url")
                    val downloadDirectory = getColumnIndexOrThrow(_stmt, "thumb")
                    val location = getColumnIndexOrThrow(_stmt, "fileName")
                    val speed = getColumnIndexOrThrow(
                        _stmt,
                        "destinationDirectory"
                    )
                    val videoThumb = getColumnIndexOrThrow(_stmt, "mimeType")
                    val downloadIcon = getColumnIndexOrThrow(_stmt, "headers")
                    val video = getColumnIndexOrThrow(_stmt, "showNotification")
                    val totalImages =
                        getColumnIndexOrThrow(_stmt, "supportChunks")
                    val videoSize = getColumnIndexOrThrow(_stmt, "status")
                    val androidId = getColumnIndexOrThrow(
                        _stmt,
                        "downloadedSize"
                    )
                    val response = getColumnIndexOrThrow(_stmt, "totalSize")
                    val image = ArrayList<InProgressVideoDB>()
                    // Each step advances one row; an empty result returns an empty list.
                    while (_stmt.step()) {
                        val downloadedWhatsAppStatuses = _stmt.getLong(downloadStatePercentage)
                        val eLP = _stmt.getText(downloadPercentage)
                        val date = _stmt.getText(downloadDirectory)
                        val thumPath = _stmt.getText(location)
                        val downloadsDir = _stmt.getText(speed)
                        val localeMessage = _stmt.getText(videoThumb)
                        // A NULL headers column is passed to the parser as null; if parsing yields
                        // null, the whole read aborts with IllegalStateException, and finally
                        // still closes the statement.
                        val multi: String?
                        if (_stmt.isNull(downloadIcon)) {
                            multi = null
                        } else {
                            multi = _stmt.getText(downloadIcon)
                        }
                        val headersMap = HeadersConverter().parseHeaders(multi)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
                        // Integer columns become booleans, with any non-zero value read as true: 1
                        // and 2 both give true, and 0 gives false.
                        val showNotification = _stmt.getLong(video).toInt() != 0
                        val supportChunks = _stmt.getLong(totalImages).toInt() != 0
                        val getDownloadStatus = _stmt.getText(videoSize)
                        val downloadedSize = _stmt.getLong(androidId)
                        val videoSizeBytes = _stmt.getLong(response)
                        // The arguments are positional and follow the column order downloadId
                        // through totalSize, so reordering either side silently mixes up the
                        // fields.
                        val stat = InProgressVideoDB(
                            downloadedWhatsAppStatuses, eLP, date, thumPath, downloadsDir,
                            localeMessage, headersMap, showNotification, supportChunks,
                            getDownloadStatus, downloadedSize, videoSizeBytes
                        )
                        image.add(stat)
                    }
                    // The list is the value of the try block and becomes the function's result
                    // after finally has closed the statement.
                    image
                } finally {
                    _stmt.close()
                }
            }
        }
    }

}
