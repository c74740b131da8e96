package com.teldeto.alldownloadvideos.data.parsing

import com.teldeto.alldownloadvideos.data.parsing.model.UrlResults
import com.teldeto.alldownloadvideos.downloadManager.ActivityDependencies
import com.teldeto.alldownloadvideos.downloadManager.UrlChangeHandler
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.MediaType
import model.VideoModel
import parser.IParseFileAndUrl

/**
 * The browser's video finder: takes media links sniffed from page requests, links the page scripts
 * report through the JS bridge, and site-API links, and adds what they give to the found videos;
 * shows or hides the found-videos sheet of the screen in activityDependencies.
 */
class ParsingHelper(
    val m3u8Parser: M3u8ParserImpl,
    val jsBridge: JsBridgeRepositoryImpl,
    val foundVideosRepository: FoundVideosRepository,
) {
    /** Sheet work runs on the main thread. */
    val scope = CoroutineScope(Dispatchers.Main)

    /** The screen whose sheet shows the found videos; null while no browser is shown. */
    var activityDependencies: ActivityDependencies? = null

    /** Binds the native ad into the sheet; script reports are dropped while it is null. */
    var callback: BrowserLambda? = null

    var currentUrl: String = ""
    var pageTitle: String = ""

    /** The video found on the current page; the browser clears it when the page changes. */
    var detectedVideo: VideoModel? = null

    /** Told by the browser when its page changes; null while no browser is shown. */
    var urlChangeListener: UrlChangeHandler? = null

    init {
        // Page scripts report through the bridge; each report goes through UrlFoundAction.
        jsBridge.repository = object : IParseFileAndUrl {
            override fun sendReport(value: String, mediaType: MediaType, urlOne: String?, urlTwo: String?) {
                callback?.let { UrlFoundAction(this@ParsingHelper, urlOne, mediaType, value, urlTwo, it).invoke() }
            }
        }
    }

    /** A media link sniffed from the page's requests, with the headers it needs. */
    fun onVideoLinkFound(urlResults: UrlResults, headers: Map<String, String>) {
        manageUrlResults(urlResults, headers)
    }

    /** A page a site API can parse: parsed off the main thread. */
    fun fetchApiLink(link: String) {
        CoroutineScope(Dispatchers.IO).launch { parseActionUrlFound(link) }
    }

    enum class HeaderKey(val key: String) {
        Cookie("Cookie"),
        Referer("Referer"),
    }
}
