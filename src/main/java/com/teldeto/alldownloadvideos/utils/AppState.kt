/*
 * Holds process-wide UI and browser state in one singleton: plain vars for flags, URLs, titles and
 * tab bookkeeping, plus MutableLiveData fields that screens observe for loading, error, empty,
 * download, tab and refresh changes. Small helpers map a Boolean to VISIBLE or GONE, and the
 * top-level View extensions forward to them so callers can write view.setVisibleOrGone(show). A
 * set of content URIs points into shared storage through the external storage documents provider.
 */
package com.teldeto.alldownloadvideos.utils

import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import com.teldeto.alldownloadvideos.data.trendVideos.model.TrendVideoModel
import playback.LogTag
import java.util.ArrayList
import java.util.HashMap

object AppState {
    /**
     * GONE, unlike INVISIBLE, also frees the view's layout space; setVisibilityFlag below applies
     * the same mapping.
     */
    fun setVisibleOrGone(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    fun setVisibilityFlag(view: View, flag: Boolean) {
        view.visibility = if (flag) View.VISIBLE else View.GONE
    }
    var isPlaying = false
    var isSavingEnabled = false

    var trendVideos: java.util.ArrayList<TrendVideoModel>? = null

    var isRefreshing = false
    var lastUrl: String = ""
    var lastTitle: String = ""
    val loadingState = MutableLiveData(false)
    val errorState = MutableLiveData(false)
    @JvmField val emptyState = MutableLiveData(false)
    val downloadStateLive = MutableLiveData(IntStringPair(-1, ""))
    val selectedTabLive = MutableLiveData(-1)
    /**
     * These have no initial value, so observers are not called until something is first set,
     * unlike the fields above that start at false or -1.
     */
    val layoutModeChanged = MutableLiveData<Boolean>()
    val downloadsRefreshed = MutableLiveData<Boolean>()
    var currentUrl: String = ""
    var currentTitle: String = ""
    val headersLive = MutableLiveData<HashMap<String, String>>()
    var openedTabDao: TabsTable? = null
    // Set when a tab is closed from the tabs list (and when the closed tab was the active one).
    var tabsChanged = false
    var activeTabClosed = false
    @JvmField var mediaScanner: Video2? = null
    @JvmField var history = ArrayList<Video2>()
    @JvmField var logTag: LogTag? = null
    var currentTabIndex: Int = -1
    /**
     * Reads MediaUtils.cachedTitle and discards it when AppState is first used.
     */
    init {
        MediaUtils.cachedTitle
    }
    val MEDIA_TREE_DOCUMENT_URI_FROM_TREE: Uri =
        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia")
    /**
     * The URIs below are document URIs inside the tree above, each pointing to a dot-prefixed
     * statuses folder under Android/media.
     */
    val WHATSAPP_BUSINESS_STATUS_URI: Uri =
        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses")

    val GB_WHATSAPP_STATUS_URI: Uri =
        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.gbwhatsapp%2FGBWhatsApp%2FMedia%2F.Statuses")
    val WHATSAPP_STATUS_URI: Uri =
        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
}

fun View.setVisibleOrGone(show: Boolean) = AppState.setVisibleOrGone(this, show)

fun View.hideView() = AppState.hideView(this)

fun View.setVisibilityFlag(flag: Boolean) = AppState.setVisibilityFlag(this, flag)
