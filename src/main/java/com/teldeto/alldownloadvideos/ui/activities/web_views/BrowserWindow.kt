/*
 * Hosts the in-app browser tab. It inflates the detail screen, wires the address field to history
 * and search suggestions, and configures a WebView. Every client event from that WebView goes
 * through one listener that updates the parsing helper, detects video links, injects site scripts,
 * and records history and tab rows. onViewCreated runs the setup in order: the sheet helper and
 * collectors, then the adapter and listeners, then the WebView, the initial URL and finally the
 * URL-change handler. Shared state lives in the nullable view binding, the isAnimating and
 * animationPlaying flags, and AppState.openedTabDao, the current tab row.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.map
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.RequestManager
import com.google.android.material.internal.TextWatcherAdapter
import com.teldeto.alldownloadvideos.ui.activities.web_views.HistoryUpdateHandler
import com.teldeto.alldownloadvideos.data.db.history.HistoryViewModel
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsViewModel
import com.teldeto.alldownloadvideos.data.downloaderr.DownloadDependencies
import com.teldeto.alldownloadvideos.data.parsing.FoundVideosRepository
import com.teldeto.alldownloadvideos.data.parsing.M3u8ParserImpl
import com.teldeto.alldownloadvideos.data.parsing.ParsingHelper
import com.teldeto.alldownloadvideos.data.parsing.model.UrlResults
import com.teldeto.alldownloadvideos.data.parsing.sheet.VideosParsingSheetHelper
import com.teldeto.alldownloadvideos.data.suggestions.viewmodels.SuggestionViewModel
import com.teldeto.alldownloadvideos.downloadManager.WebViewViewModel
import com.teldeto.alldownloadvideos.downloadManager.UrlChangeHandler
import com.teldeto.alldownloadvideos.ui.adapters.SuggestionAdapter
import com.teldeto.alldownloadvideos.utils.ReadyChecker
import com.teldeto.alldownloadvideos.utils.BrowserActivityCallbacks
import com.teldeto.alldownloadvideos.utils.EnableCallback
import com.teldeto.alldownloadvideos.utils.currentSiteName
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.extractDomain
import com.teldeto.alldownloadvideos.utils.formatSiteName
import com.teldeto.alldownloadvideos.utils.setVisibleOrGone
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DetailScreenBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.teldeto.alldownloadvideos.utils.AppPreferences
import status.DownloadStatus
import java.util.HashMap
import javax.inject.Inject
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

@AndroidEntryPoint
class BrowserWindow : HiltWebViewFragment(), ReadyChecker {

    /**
     * Set in onCreateView and cleared at the end of onDestroyView. The binding getter throws
     * NullPointerException outside that window, which is why several callers wrap it in try/catch.
     */
    var _binding: DetailScreenBinding? = null
    val binding get() = _binding!!

    @Inject
    lateinit var preferences: AppPreferences

    /**
     * Dispatcher on which injectScript calls evaluateJavascript.
     */
    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    /**
     * The list of videos found on the current page. It is reset on each new URL in the
     * visited-history handler.
     */
    @Inject
    lateinit var videosListManager: FoundVideosRepository

    @Inject
    lateinit var downloader: DownloadDependencies

    @Inject
    lateinit var requestManager: RequestManager

    /**
     * The host activity, cast in onViewCreated. It receives incognito-tab requests and whether any
     * download is still in progress.
     */
    lateinit var activityCallbacks: BrowserActivityCallbacks
    /**
     * The desired state of the loading animation. It is set from the view model's
     * canShowDownloadBtn and from the JS bridge callback.
     */
    var isAnimating = false
    /**
     * True while a Lottie play is under way. The state collector reads it so that it does not
     * restart a running play.
     */
    var animationPlaying = false
    /**
     * The parent fragment that is told to leave the browser. If the cast in onViewCreated failed,
     * fallbackToHome retries it.
     */
    var goToHomeListener: EnableCallback? = null
    /**
     * Created in onViewCreated. The text watcher, the item click handler and the suggestion
     * collectors all need it, so they must not run before then.
     */
    lateinit var searchAdapter: SuggestionAdapter
    /**
     * Filled from the "url" argument and passed to loadUrlOrSearch once the WebView is configured.
     * If the value is empty, nothing loads.
     */
    var initialUrl = ""
    val historyViewModel: HistoryViewModel by viewModels()
    val openedTabsViewModel: TabsViewModel by viewModels()
    val downloadViewModel: WebViewViewModel by viewModels()
    val suggestionsViewModel: SuggestionViewModel by viewModels()

    private val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    val activityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

        }

    /**
     * Runs a script with no result callback, so its return value is dropped. Any Exception, and
     * also OutOfMemoryError, is swallowed so the calling coroutine keeps going.
     */
    suspend fun injectScript(
        webView: WebView,
        javaScriptCode: String
    ) {
        try {
            withContext(coroutineDispatcher) {
                webView.evaluateJavascript(javaScriptCode, null)
            }
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }

    fun loadUrlOrSearch(s: String?) {
        val binding = _binding!!
        val webView = binding.webView
        val searchUrl = binding.dropdownField

        // Null or empty input changes nothing, not even the field text.
        if (s.isNullOrEmpty()) return
        // The field shows what is loaded, with the cursor at the start so a long URL shows its
        // beginning.
        searchUrl.setText(s)
        searchUrl.setSelection(0)
        inputController.hideKeyboard(searchUrl)
        val isSite = s.startsWith("http://") || s.startsWith("https://") || s.startsWith("www.")

        if (isSite) {
            webView.loadUrl(if (s.startsWith("www.")) "https://$s" else s)
        } else {
            val defaultEngine = pref.preferences.getInt("searchEnginePos", 0)
            val query = listProvider.getSearchUrl(defaultEngine, s)
            webView.loadUrl(query)
        }
    }


    val logTag = "BrowserWindow"

    companion object {
        /**
         * Loaded as a javascript: URL on Twitter or X pages. For each article it adds a 40px
         * button over the video, or over an image wider than a third of the window. The button
         * passes the tweet's /status/ link to JsMainInterFace.drinkTwitter, or the image src to
         * runITwitter. If no article got a button, it scans bare video elements instead and builds
         * a status URL from the controls' data-testid. Each button has class downbtn, and elements
         * already holding one are skipped, so reruns do not stack buttons. drinkSuc is called once
         * if any button was added.
         */
        private const val JS_TWITTER_VIDEO =
            "javascript:function setStyle(obj,css){for(var attr in css){obj.style[attr]=css[attr];}}" +
                    "function styledata(topnum){" +
                    "return{'display':'block','background':\"url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAHYAAAB2CAMAAAAqeZcjAAAArlBMVEUAAAD/OTn/ODj/ODj/VVX/ODj/ODj/ODj/OTn" +
                    "/OTn/ODj/ODj/PDz/Rkb/Ozv/Pj7/ODj/OTn/ODj/ODj/OTn/OTn/OTn/OTn/OTn/OTn/OTn/OTn/ODj/ODj/Ojr/PT3/PT3/Q0P/VVX/ODj/ODj/////0ND/WFj/iIj/8fH/+/" +
                    "v/c3P/QED/3Nz/9vb/Ozv/t7f/SEj/ycn/fn7/ZGT/1tb/wcH/bGz/jo7/m5vNeQRzAAAAJHRSTlMA/MeeBPPf0biloogoCx4h+e3s49ypinhvY1lRTUQ5LhkTBtUAYTEF" +
                    "AAADEUlEQVRo3t3bWVfaUBSG4Z3EDEAS5llE8dNSp6rV1v7/P9a1vHCTFQpn3Cv0ufXiXUBikpN9SNcmX06jLEyTQa83SNIwi6bLfEM+deetUYA9glFr3iUfikWU4KAkWhSOo6t2DAVxe" +
                    "+WuWXaGUDbslE6ieRRASxDl1tH1OIC2YLy2il62YKh1aRw9m8UwFs/OzKoXKaykFyYfdQJrE+0PXIZwINQ8mc77cKJ/rlPtwJmO+s/ahkNtxR+4yOBUpnSBuArhWHilUL2Gc9dHu" +
                    "0UID8LiyNGUwYvs8HHVhidtrfNV5Pw9h0f//H9V9uFRv9xfPQvhVbj/sJrAs8neqzq8u6hXz1J4l9a/5hkEzGr3iDEExJdU1YKIVrW6hobX25p7KFpXsmNo+H5Ts4Wi8W41D" +
                    "6SyQU4sglQWEVfLAJDKBmXleieSrV4Bh2Des8OvFQIw/1msqncyIlm+vyliMIFsXHxmF2ASWSyqJ61Elk/dBEwkm3yu6IHJZNElojmYUHZevdL6z/JVdwQmlB0RbQIwoWywoRxMKo" +
                    "ucllDx8m3HUz37Z/fvDzhmSVOoeOPUUc84akoRdLv2VUSUwW33+QeOyyiEot9PzqoIKYXL7i+lKlJKoNu1ryKhATS6d26qGFAPGu7vnFTR46x191W5ih5/ybbd1wcoG/Ahpdy1" +
                    "ryKhFJp+3llXkVIIZt691aoipAxMuWtZRaZ1u8pduyqi2oXPoPuuW8WUljCxtapiSTmMbG2qyDVv4erd9xdoCzZEI5j5+Kw+GlQxslkI+zCtomXyMMJd/So/jHRhbGtWRZcf" +
                    "NAUl/FgtKeJFBEkLXjIRFBe8QCSozcthklbqi3/PtxrecMhQY6nz8UbDPQ7p7CzsymWDkr5EctmosmgvlQ1y2jGWyo5p11rqSF434fWT2Mu2ZrxaFHqR2pTXxhIvyZs0EuB9AKJZ4" +
                    "x5+h1uaN8rjcXCpiWNavobSmjqC52PgsMnjlY6HSZs/OutuUPg0xqKdDIGf0si75YD/6W1nENy8UdfV3Kpy2htzdLch/QebrtxuMfsLfN0B74AQVOUAAAAASUVORK5CYII=')\",'width'" +
                    ":'40px','height':'40px','z-index':'99','position':'absolute','background-size':'100%','bottom':topnum+'px','right':'20px'}" +
                    "}var posts=document.querySelectorAll('article');var bSuc=false;for(var i=0;i<posts.length;i++){(function(i){" +
                    "var node=posts[i].querySelector('video');if(node==null){var imgs=posts[i].getElementsByTagName('img');for(var j=imgs.length-1;j>=0;j--){" +
                    "if(imgs[j].clientWidth>window.innerWidth/3){node=imgs[j];break;}}}if(node!=null&&!posts[i].querySelector('i.downbtn')){var pUrl='';var aList" +
                    "=posts[i].querySelectorAll('a');for(var j=0;j<aList.length;j++){var temp=aList[j].href;" +
                    "if(temp!=null&&temp.includes('/status/')&&temp.split('/').length<8){pUrl=temp;}}if(pUrl.length>0){var redbtn=document.createElement('i');" +
                    "redbtn.className='downbtn';setStyle(redbtn,styledata(posts[i].getBoundingClientRect().bottom-node.getBoundingClientRect().bottom" +
                    "+20));posts[i].appendChild(redbtn);bSuc=true;redbtn.onclick=function(){JsMainInterFace.drinkTwitter(pUrl);" +
                    "return false;}}}if(!posts[i].querySelector('i.downbtn')){" +
                    "var imgs=posts[i].getElementsByTagName('img');" +
                    "for(var j=0;j<imgs.length;j++){(function(j){if(imgs[j].clientWidth>window.innerWidth/3){var imgurl=imgs[j].getAttribute('src');if(imgurl!=" +
                    "null&&imgurl.startsWith('http')){var redbtn=document.createElement('i');redbtn.className='downbtn';setStyle(redbtn,styledata" +
                    "(10));imgs[j].parentNode.appendChild(redbtn);bSuc=true;redbtn.onclick=function(e){JsMainInterFace.runITwitter" +
                    "(imgurl);return false;}}}})(j);}}})(i)}if(!bSuc){" +
                    "var videos=document.getElementsByTagName('video');" +
                    "for(var i=0;i<videos.length;i++){(function(i){" +
                    "if(!videos[i].parentNode.querySelector('i.downbtn')){" +
                    "var v=videos[i].closest('[data-testid=\"videoComponent\"]');" +
                    "var co=v.querySelector('div[data-testid*=\"immersive-video-controls\"]');" +
                    "var url=co.getAttribute('data-testid').replace('immersive-video-controls-','https://twitter.com/tmp/status/');" +
                    "var redbtn=document.createElement('i');redbtn.className='downbtn';setStyle(redbtn,styledata(videos[i].clientHeight/2));" +
                    "videos[i].parentNode.appendChild(redbtn);bSuc=true;redbtn.onclick=function(){JsMainInterFace.drinkTwitter" +
                    "(url);return false;}}})(i);}}if(bSuc){JsMainInterFace.drinkSuc();};"

        /**
         * Loaded as a javascript: URL on Instagram. On pages with an article, each video gets a
         * button. A direct http src goes to runV with its poster; otherwise the first /p/ or
         * /reel/ link in the article goes to instaVideoFound, with reel links rebuilt on the
         * instagram.com origin. Images at least 90% of the window width go to onInstaImageFound.
         * Without an article, a single body button with id redBtn offers the current /p/, /reel or
         * /tv/ path. walkSuc reports success. When document.cookie lacks ds_user_id, the script
         * clicks the grandparent of the element labelled Close.
         */
        private const val JS_INSTAGRAM_VIDEO =
                "javascript:function redBtn(obj){obj.style['background']=\"url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGwAAABsCAMAAAC4uKf/AAABVlBMVEUAAA" +
                        "D8NTX/Ojr3MzP0MTH/OTnuLCzdISHSHR30MDD0MDDwLy/PGBjvLy/sKirbHh7iHh7uHx/6NDTPGRn4NDTPGBjwLy/wLy/OGBjQGhrPGRnrLCznKCj3MzPPGRn1MTH" +
                        "OGRnxLy/QGhrvLi7PGRneIyPtLCzPGBjPGBjsLCzsLCzQGhrOGBjRGhrnKyvmJibpJibQHBzsKSnoKSnYHx/xLy/PGBjbISHOGBjPGBjtLCziJSXQGRnmJyfPGhrOGh" +
                        "rPGhrnKSnoKirsKSn/ODj////OGBj/iYn/qan+Nzf/lpb/a2v/jo75NDT9Njb/+/vcISHQGRnxLi7tLCz/Zmb1MTH//f3/9/f/eXn/XV3qKyvoKSnlJyfTGxv/f" +
                        "3//c3P/Q0P/8/PgJCTaICDYHx/WHR3/8PD/m5v/hob/TU3/PT3/kZH/aWn/YmL/xMT/sbH/oaH/jIwF1IN/AAAARHRSTlMA/gTy6gmmMxX95MzGxTceEQj6+ff01tC" +
                        "xi4V0Z/Tv7uzay7u2qqiek4WEbGlOKigiG1738OXf1tK+taV8W1BEOpSTXT+do+YAAAP6SURBVGjevdjXVxNBFMfxu7sxnXRIpXcBAXuvP0dHzZJiLCkgAvb6/78Ioi6G" +
                        "lJndnf285uF77jl375kTkhErLmR9Rialca6lMoYvu1CMkQJnSrOTJnowJ2dLZ8hFG34fxwDc599waablMMdQPLzsfL71EQ2CtJF1ciIQMSHBjATIrnNjHJL42DmyQ/dr" +
                        "sEHz6yTt/DhsGn8gu4IROBCRWsyYAUeMGAk7q8Eh7SwJGoELRkhEchqumE7SUIkwXBJO0BBxA64x4kPmMuAiY+BsyTBcFdapv2m4bFp455V+AWehQJ+vO6ZBAS3" +
                        "W8/YaUMLodZUjUCRCp5yHMuepiz4OZcZ1+p8fCvm73jYaFNLO0UljEPPxUbfXEDBGJwQ4xDx92O0ZBPCAwNqLxGTXf91UHTPXuw6wyph1kM9o6mPa36O1DPUxLNOxsB" +
                        "exMP22wb2I8Q3rUqmNWTfL503M93sXuTcxfrSPJXgTQ4mIZuFRbJaIJuFRbJKITHgUM4li8CqGGBUBeBQr0gKG+vDkn++nYt+sHz9/wkALlMVQr989FLG1g8Gy5IN" +
                        "YzXkLPjLgTm3rFYYxKAOh2q7zFjKUgpCvu45bSJEGF2ovtiFAIw5Bz3cdtsCJQ7j20lkLnDQI+/Kyd+sDxGiUgkzNSQspykDC0x61RxCVIQNwVPsJYQb5IGXnpe2jDx" +
                        "9lIWdn62TrMyRkyQ+LdO0JZPipCFmvtuy1UKQAJFm195ATIJmv2qrZaWnW61vK9pZUy3p/X4cN2y9+QNZ1IroFO15D2i0i0jV4QtPp0CV44hIduQdP3KcjwTI8UA5" +
                        "af1wpN0bHShjo02NRH9FfiY7pIQzy5qGo5+grpNMfN9THbtBfwZDqWChI/8yrjs2TZTOkNhbapBPm+YBtfCSq3zbyeTopeAEKXQjSf1bKUKaxQl2uQJkr1C3QgiKtAJ2" +
                        "Sr0GJWp5O02fKUKA8o1MP8YsmXGdejFNPa3scLuN7a9RHocJdblUK1NdihbvbWqT+9FyFu9nK6TRAMrpfhkvK+9EkDZSIdhpwRaMTTdAQyVy1DhfUq7kkDaUvsrcaHNL" +
                        "eskWdRBRYpwZHah1WIEFrE/aGs8aaWCNh8Sirtjhs4a0qi8ZJgp5nrFOHDfUOY3md5ARmGDtompBiNg8YmwmQvNUJxqrtMoSV21XGJlbJluBSmjG21ywLlZp7jLH0UpD" +
                        "s2syPskP7rQYGarT22aHR/CY5ESxMsSPVSrtW7jlRrV2psiNThSA5pd/Opdmx6kGl3azXa6FGI1Sr15vtykGVHUvnbuvkisTq3CgbYHRuNUEu0u/evDbaM3Tt5l2dFIjf" +
                        "WVmai169PJVOT12+Gp1bWrkTJwm/AItAhX6yV/qAAAAAAElFTkSuQmCC')\";}" +
                        "function setStyle(obj,css){redBtn(obj);for(var attr in css){obj.style[attr]=css[attr];}}function styledata(topnum){return{'display'" +
                        ":'block','width':'40px','height':'40px','z-index':'10','position':'absolute','background-size':'100%','bottom':topnum+'px'," +
                        "'right':'36px'}}var bSuc=false;if(document.querySelector('article')!=null){" +
                        "var videos=document.getElementsByTagName('video');" +
                        "for(var i=0;i<videos.length;i++){(function(i){var url=videos[i].getAttribute('src');" +
                        "if(url!=null&&url.startsWith('http')){" +
                        "var curNode=videos[i].parentNode;if(curNode.querySelector('.downbtn')==null){" +
                        "var redbtn=document.createElement('i');redbtn.className='downbtn';setStyle(redbtn,styledata(videos[i].clientHeight/4));" +
                        "curNode.appendChild(redbtn);var imgUrl='';if(videos[i].hasAttribute('poster')){" +
                        "imgUrl=videos[i].getAttribute('poster');" +
                        "}bSuc=true;" +
                        "redbtn.onclick=function(e){JsMainInterFace.runV(url,imgUrl);" +
                        "return false;}}}else{" +
                        "var article=videos[i].closest('article');if(article!=null){" +
                        "var aList=article.querySelectorAll('a');for(var j=0;j<aList.length;j++){var ul=aList[j].href;" +
                        "if(videos[i].parentNode.querySelector('.downbtn')==null&&ul!=null&&(ul.includes('/p/')||ul" +
                        ".includes('/reel/'))){var redbtn=document.createElement('i');redbtn.className='downbtn';" +
                        "setStyle(redbtn,styledata(videos[i].clientHeight/4));videos[i].parentNode.appendChild(redbtn);bSuc=true;redbtn.onclick=" +
                        "function(){if(ul.includes('/reel/')){" +
                        "JsMainInterFace.instaVideoFound('https://www.instagram.com'+ul.substring(ul.indexOf('/reel/')));" +
                        "}else{JsMainInterFace.instaVideoFound(ul);}" +
                        "return false;};break;}}}}})(i);}var imgs=document" +
                        ".getElementsByTagName('img');for(var i=0;i<imgs.length;i++){(function(i){var r=imgs[i].getBoundingClientRect();if(r.height>0&&r.width>" +
                        "window.innerWidth*0.9&&imgs[i].parentNode.querySelector('.downbtn')==null){var imgurl=imgs[i].getAttribute('src');if(imgurl!=null&&" +
                        "imgurl.startsWith('http')){" +
                        "var redbtn=document.createElement('i');redbtn.className='downbtn';setStyle(redbtn,styledata(imgs[i].clientHeight/4));" +
                        "imgs[i].parentNode.appendChild(redbtn);bSuc=true;redbtn.onclick=function(e){JsMainInterFace.onInstaImageFound(imgurl);" +
                        "return false;}}}})(i);}" +
                        "var childNode=document.getElementById('redBtn');if(childNode!=null){document.body.removeChild(childNode);}}else{var idx=location.href.indexOf('/p/');if(idx<0){idx=location.href" +
                        ".indexOf('/reel');}if(idx<0){idx=location.href.indexOf('/tv/');}" +
                        "if(idx>0&&document.getElementById('redBtn')==null){bSuc=true;var redbtn=document.createElement('i');redbtn.id='redBtn';" +
                        "setStyle(redbtn,styledata(window.innerHeight/4));" +
                        "document.body.appendChild(redbtn);" +
                        "redbtn.onclick=function(e){JsMainInterFace.instaVideoFound('https://www.instagram.com'+location.href.substring(idx));" +
                        "return false;}}}if(bSuc){" +
                        "JsMainInterFace.walkSuc();}if(!document.cookie.includes('ds_user_id=')){" +
                        "document.querySelector('[aria-label=\"Close\"]').parentNode.parentNode.click();}"

        /**
         * Run through evaluateJavascript on Facebook pages. It adds buttons on MVideo and
         * ServerMVideo blocks, or on inlineVideo blocks in the layout whose data-store JSON gives
         * src and videoID, and these buttons call fbVideoFound. Old redbtn buttons are removed and
         * re-added on http video elements; they use video_id from the page URL when present,
         * otherwise runV. Wide images with long http sources, and styled i.img elements whose URL
         * is unescaped from the style text, go to processImage. Articles with a /videos/ or /reel/
         * link and a blob video pass only the numeric id.
         */
        private const val JS_FACEBOOK_VIDEO =
                "javascript:function redBtn(obj){obj.style['background']=\"url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGwAAABsCAMAAAC4uKf/AAABVlBMV" +
                        "EUAAAD8NTX/Ojr3MzP0MTH/OTnuLCzdISHSHR30MDD0MDDwLy/PGBjvLy/sKirbHh7iHh7uHx/6NDTPGRn4NDTPGBjwLy/wLy/OGBjQGhrPGRnrLCznKCj3MzPPGRn" +
                        "1MTHOGRnxLy/QGhrvLi7PGRneIyPtLCzPGBjPGBjsLCzsLCzQGhrOGBjRGhrnKyvmJibpJibQHBzsKSnoKSnYHx/xLy/PGBjbISHOGBjPGBjtLCziJSXQGRnmJyfPGhr" +
                        "OGhrPGhrnKSnoKirsKSn/ODj////OGBj/iYn/qan+Nzf/lpb/a2v/jo75NDT9Njb/+/vcISHQGRnxLi7tLCz/Zmb1MTH//f3/9/f/eXn/XV3qKyvoKSnlJyfTGxv/f3//c3" +
                        "P/Q0P/8/PgJCTaICDYHx/WHR3/8PD/m5v/hob/TU3/PT3/kZH/aWn/YmL/xMT/sbH/oaH/jIwF1IN/AAAARHRSTlMA/gTy6gmmMxX95MzGxTceEQj6+ff01tCxi4V0Z/Tv" +
                        "7uzay7u2qqiek4WEbGlOKigiG1738OXf1tK+taV8W1BEOpSTXT+do+YAAAP6SURBVGjevdjXVxNBFMfxu7sxnXRIpXcBAXuvP0dHzZJiLCkgAvb6/78Ioi6GlJndnf2" +
                        "85uF77jl375kTkhErLmR9Rialca6lMoYvu1CMkQJnSrOTJnowJ2dLZ8hFG34fxwDc599waablMMdQPLzsfL71EQ2CtJF1ciIQMSHBjATIrnNjHJL42DmyQ/drsEHz6yTt/D" +
                        "hsGn8gu4IROBCRWsyYAUeMGAk7q8Eh7SwJGoELRkhEchqumE7SUIkwXBJO0BBxA64x4kPmMuAiY+BsyTBcFdapv2m4bFp455V+AWehQJ+vO6ZBAS3W8/YaUMLodZUjUCR" +
                        "Cp5yHMuepiz4OZcZ1+p8fCvm73jYaFNLO0UljEPPxUbfXEDBGJwQ4xDx92O0ZBPCAwNqLxGTXf91UHTPXuw6wyph1kM9o6mPa36O1DPUxLNOxsBexMP22wb2I8Q3rUqm" +
                        "NWTfL503M93sXuTcxfrSPJXgTQ4mIZuFRbJaIJuFRbJKITHgUM4li8CqGGBUBeBQr0gKG+vDkn++nYt+sHz9/wkALlMVQr989FLG1g8Gy5INYzXkLPjLgTm3rFYYxKAOh2q7" +
                        "zFjKUgpCvu45bSJEGF2ovtiFAIw5Bz3cdtsCJQ7j20lkLnDQI+/Kyd+sDxGiUgkzNSQspykDC0x61RxCVIQNwVPsJYQb5IGXnpe2jDx9lIWdn62TrMyRkyQ+LdO0JZP" +
                        "ipCFmvtuy1UKQAJFm195ATIJmv2qrZaWnW61vK9pZUy3p/X4cN2y9+QNZ1IroFO15D2i0i0jV4QtPp0CV44hIduQdP3KcjwTI8UA5af1wpN0bHShjo02NRH9FfiY7pIQz" +
                        "y5qGo5+grpNMfN9THbtBfwZDqWChI/8yrjs2TZTOkNhbapBPm+YBtfCSq3zbyeTopeAEKXQjSf1bKUKaxQl2uQJkr1C3QgiKtAJ2Sr0GJWp5O02fKUKA8o1MP8YsmXGdejFNP" +
                        "a3scLuN7a9RHocJdblUK1NdihbvbWqT+9FyFu9nK6TRAMrpfhkvK+9EkDZSIdhpwRaMTTdAQyVy1DhfUq7kkDaUvsrcaHNLeskWdRBRYpwZHah1WIEFrE/aGs8aaWCNh8S" +
                        "irtjhs4a0qi8ZJgp5nrFOHDfUOY3md5ARmGDtompBiNg8YmwmQvNUJxqrtMoSV21XGJlbJluBSmjG21ywLlZp7jLH0UpDs2syPskP7rQYGarT22aHR/CY5ESxMsSPVSr" +
                        "tW7jlRrV2psiNThSA5pd/Opdmx6kGl3azXa6FGI1Sr15vtykGVHUvnbuvkisTq3CgbYHRuNUEu0u/evDbaM3Tt5l2dFIjfWVmai169PJVOT12+Gp1bWrkTJwm/AItAhX6yV" +
                        "/qAAAAAAElFTkSuQmCC')\";}var headtag=document.querySelector('head');var styletag=document.createElement('style');styletag.innerText='.ftf div{cursor: none !important;}';headtag.appendChild(styletag);function setStyle(obj,css){redBtn(obj);for(var attr in css){obj.style[attr]=css[attr];}}function styledata(topnum){return{'d" +
                        "isplay':'block','z-index':'99','width':'40px','height':'40px','position':'absolute','background-size':'100%','bottom':topnum+'px','right':'20px','pointer-events':'auto','cursor':'none !important'}};var videos=document.querySelectorAll('div" +
                        "[data-mcomponent=\"MVideo\"], div[data-mcomponent=\"ServerMVideo\"]');var oldStyle=false;if(videos.length==0){videos=document.querySelectorAll('div[data-sigil=\"inlineVideo\"]');" +
                        "oldStyle=true;}for(var i=0;i<videos.length;i++){(function(i){if(videos[i].querySelector('.downbtn')==null&&videos[i].clientHeight>0){var videobtn=document.createElement('i');videobtn.className='downbtn';setStyle(videob" +
                        "tn,styledata(videos[i].clientHeight*0.6));videos[i].parentNode.appendChild(videobtn);videobtn.onclick=function(e){e.stopPropagation();e.preventDefault();if(oldStyle){var data=JSON.parse(videos[i].getAttribute('data-" +
                        "store'));JsMainInterFace.fbVideoFound(data['src'],data['videoID']);}else{JsMainInterFace.fbVideoFound(videos[i].getAttribute('data-video-url'),videos[i].getAttribute('data-video-id'));}}}})(i);}var oldBtn=document.querySelectorAll('.redbtn');for(var i=0;i<oldBtn.length;i++){oldBtn[i].remov" +
                        "e();}" +
                        "var vd=document.getElementsByTagName('video');" +
                        "for(var i=0;i<vd.length;i++){(function(i){" +
                        "if(vd[i].src.startsWith('http')&&vd[i].parentNode.className!='inline-video-container'){" +
                        "var btn2=document.createElement('i');" +
                        "btn2.className='redbtn';setStyle(btn2,styledata(vd[i].parentNode.clientHeight/3));" +
                        "vd[i].parentNode.appendChild(btn2);btn2.onclick=" +
                        "function(e){var index=document.location.href.indexOf('video_id=');" +
                        "if(index>0){JsMainInterFace.fbVideoFound(vd[i].src,document.location.href.substring(index+9));" +
                        "}else{JsMainInterFace.runV(vd[i].src,'');}}}})(i);}var h=Math.min(window.innerWidth," +
                        "window.innerHeight)/5;var imgs=document.getElementsByTagName('img');for(var i=0;i<imgs.length;i++){(function(i){if(imgs[i].width>" +
                        "h&&!imgs[i].className.includes('rounded')&&!imgs[i].className.includes('cover')){var imgurl=imgs[i].getAttribute('src');if(imgurl!=" +
                        "null&&imgurl.startsWith('http')&&imgurl.length>80){if(imgs[i].parentNode.querySelector('.downbtn')==null&&!imgs[i].parentNode.hasAttribute" +
                        "('data-video-id')&&imgs[i].parentNode.clientHeight>0){var imagebtn=document.createElement('i');imagebtn.className='downbtn';" +
                        "setStyle(imagebtn,styledata(imgs[i].parentNode.clientHeight/4));imgs[i].parentNode.appendChild(imagebtn);" +
                        "imagebtn.onclick=function(e){e.stopPropagation();e.preventDefault();JsMainInterFace.processImage(imgurl);}}}}})(i);}" +
                        "var ois=document.querySelectorAll('i.img');for(var i=0;i<ois.length;i++){" +
                        "(function(i){if(ois[i].getBoundingClientRect().width>h&&ois[i].parentNode.querySelector('.downbtn')==null&&ois[i].hasAttribute('style')" +
                        "&&!ois[i].className.includes('profpic')){var btn2=document.createElement('a');" +
                        "btn2.href='javascript:void(0);';btn2.className='downbtn';" +
                        "setStyle(btn2,styledata(ois[i].parentNode.clientHeight/4));ois[i].parentNode.appendChild(btn2);btn2.onclick=function(e)" +
                        "{var imgurl=ois[i].getAttribute('style').replace(/\\\\3a /g,':').replace(/\\\\3d /g,'=').replace(/\\\\26 /g,'&').replace(/\\\\25 /g,'%');" +
                        "var startIndex=imgurl.indexOf('\\'')+1;" +
                        "JsMainInterFace.processImage(imgurl.substring(startIndex,imgurl.indexOf('\\'',startIndex)));}}})(i);}var tmp=document.querySelectorAll('[role=\"article\"]');for(var i=0;i<tmp.length;i++){(function(i){var vNode=tmp[i].querySelector" +
                        "('a[href^=\"http\"][href*=\"/videos/\"]');var rNode=tmp[i].querySelector('a[href^=\"http\"][href*=\"/reel/\"]');if((vNode!=null||rNode!=null)&&tmp[i].querySelector('video[src^=\"blob\"]')&&tmp[i].querySelector('.vbtn')==null){" +
                        "var redbtn=document.createElement('i');" +
                        "redbtn.className='vbtn';setStyle(redbtn,styledata(tmp[i].clientHeight*0.6));" +
                        "tmp[i].appendChild(redbtn);redbtn.onclick=function(){" +
                        "if(vNode!=null){JsMainInterFace.fbVideoFound('',vNode.href.match(/\\/videos\\/(\\d+)/)[1]);" +
                        "}else{JsMainInterFace.fbVideoFound('',rNode.href.match(/\\/reel\\/(\\d+)/)[1]);}}}})(i);}if(document.querySelector" +
                        "('.downbtn')!=null){JsMainInterFace.fbNewStyle();}if(!document.cookie.includes('c_user=')){var cl=document.querySelectorAll('[dir=\"auto\"].native-text');for(var i=0;i<cl.length;i++){if(cl[i].innerHTML.length==2&&cl[i].innerHTML.charCodeAt(0)==56198&&cl[i].innerHTML.charCodeAt(1)==56581){" +
                        "cl[i].click();break;}}}"
    }

    override fun onPermissionGranted() {
        System.currentTimeMillis()
    }

    override fun onPermissionDenied() {

    }

    /**
     * Saves the page as the tab's screenshot; drawing the WebView needs the main thread.
     */
    suspend fun injectCapture(view: WebView, screenShot: String) {
        // Runs on the main thread because drawing a WebView's content must happen there. The
        // existing KDoc describes what it saves.
        withContext(Dispatchers.Main) {
            WebViewScreenshotSaver(view, screenShot).save()
        }
    }

    /**
     * Any failure, including a binding that has already been cleared, is swallowed.
     */
    fun destroyWebView(){
        try {
            binding.webView.destroy()
        }catch (_:Exception){}
    }

    /**
     * Sends the user back to the parent screen through EnableCallback.onEnabledChanged(false).
     */
    fun fallbackToHome() {
        try {
            // The cast is retried here. If the parent is not an EnableCallback, the
            // ClassCastException is swallowed and nothing happens.
            if (goToHomeListener == null) {
                goToHomeListener = parentFragment as EnableCallback
            }
            goToHomeListener?.onEnabledChanged(false)
        } catch (_: Exception) {
        }
    }

    /**
     * Wires the address field, its suggestion dropdown and the toolbar buttons. It must run after
     * searchAdapter is created and the binding exists.
     */
    fun setupListeners() {
        val binding = _binding!!

        val searchUrl = binding.dropdownField
        // Picking a suggestion loads or searches it directly. A null item is ignored.
        binding.dropdownField.setOnItemClickListener { _, _, position, _ ->
            val selectedUrl = searchAdapter.getItem(position) ?: return@setOnItemClickListener

            loadUrlOrSearch(selectedUrl)
        }

        // Opens the field's current text in an incognito tab, then leaves this browser. If opening
        // the tab throws, the browser stays open.
        binding.iconImage.setOnClickListener {
            val currentText = binding.dropdownField.text.toString()
            try {
                activityCallbacks.onOpenIncognitoTab(currentText)
                fallbackToHome()

            } catch (_: Exception) {
            }
        }

        // The go button. With history suggestions off, any non-empty text is loaded or searched.
        binding.bannerImage.setOnClickListener {
            val useAutofill = pref.isHistorySuggestionsEnabled

            when {
                !useAutofill -> {
                    if (searchUrl.text.isNotEmpty()) {
                        loadUrlOrSearch(searchUrl.text.toString())
                        searchUrl.clearFocus()
                    }
                    inputController.hideKeyboard(searchUrl)
                }
                else -> {
                    val text = searchUrl.text.toString()
                    // With suggestions on, text matching Patterns.WEB_URL is loaded as typed.
                    // Otherwise an open dropdown's first item replaces the text and is loaded, and
                    // a closed dropdown falls back to the raw text.
                    if (text.isNotEmpty() && Patterns.WEB_URL.matcher(text).matches()) {
                        loadUrlOrSearch(text)
                        searchUrl.clearFocus()
                        inputController.hideKeyboard(searchUrl)
                    } else {
                        if (binding.dropdownField.isPopupShowing) {
                            // A null position, meaning no first item, does nothing: the keyboard
                            // stays up and nothing loads.
                            val position = searchAdapter.getFirstItemPosition()
                            if (position != null) {
                                val getUrl = searchAdapter.getItem(position)

                                val selectedUrl =
                                    searchAdapter.getItem(position)
                                        ?: return@setOnClickListener

                                // The typed prefix is replaced with the whole suggestion before
                                // loading, so the field matches the page.
                                binding.dropdownField.setText(selectedUrl)
                                binding.dropdownField.dismissDropDown()

                                if (getUrl?.isNotEmpty() == true) {
                                    loadUrlOrSearch(getUrl)
                                    searchUrl.clearFocus()
                                }
                                inputController.hideKeyboard(searchUrl)
                            }
                        } else {
                            if (searchUrl.text.isNotEmpty()) {
                                loadUrlOrSearch(searchUrl.text.toString())
                                searchUrl.clearFocus()
                            }
                            inputController.hideKeyboard(searchUrl)
                        }
                    }
                }
            }
        }
        // Uses _binding? so a click that arrives after the view is destroyed does nothing.
        _binding!!.thumbnailImage.setOnClickListener {
            _binding?.webView?.reload()
        }

        // Queries history suggestions with a short debounce. Each edit cancels the previous query
        // job before a new one starts.
        searchUrl.addTextChangedListener(object : TextWatcherAdapter(){
            private var suggestionJob: Job? = null

            override fun afterTextChanged(s: Editable) {

                // When history suggestions are disabled, edits do not touch the dropdown at all.
                if (pref.isHistorySuggestionsEnabled) {

                    binding.dropdownField.dismissDropDown()

                    val query = s.toString().trim()
                    suggestionJob?.cancel()
                    // Text of two characters or fewer clears the list without querying. For
                    // example, "ab" clears it, while "abc" queries.
                    if (query.length <= 2) {
                        searchAdapter.setSuggestions(listOf(), true)
                        return
                    }
                    // Runs in the fragment's lifecycleScope, not the view's, so it is cancelled
                    // with the fragment or by the next edit.
                    suggestionJob = lifecycleScope.launch {

                        // The 50 ms wait lets a keystroke that follows quickly cancel this job
                        // before the database is touched.
                        delay(50)

                        // Passes the trimmed text with a "%" suffix and a limit of 10 rows. For
                        // "abc" that is "abc%".
                        val suggestions = historyViewModel.historyTableDao
                            .getSuggestions("$query%", 10)

                        // Each emission replaces the adapter's list, flagged true as history,
                        // until the next edit cancels the job.
                        suggestions.collect { suggestions ->
                            searchAdapter.setSuggestions(suggestions, true)

                            val isEnabled = pref.isHistorySuggestionsEnabled
                            val currentText = binding.dropdownField.text.toString()
                            // The field is read again because it may have changed since the query
                            // began. The dropdown opens only for text longer than two characters
                            // that also matches WEB_URL; for example, "youtube.com" opens it.
                            val shouldShow =
                                isEnabled && currentText.length > 2 && Patterns.WEB_URL.matcher(currentText).matches()


                            if (shouldShow) binding.dropdownField.showDropDown()
                            else binding.dropdownField.dismissDropDown()

                        }
                    }

                }
            }
        })
        // IME Done or a hardware Enter loads the text and returns true, which consumes the event.
        // Other actions return false and fall through to the default handling.
        searchUrl.setOnEditorActionListener SearchKeyboardActionListener@{ v,actionId, event ->
            when {
                (actionId == EditorInfo.IME_ACTION_DONE) ||
                ((event != null) && (event.keyCode == KeyEvent.KEYCODE_ENTER)) -> {

                    if (searchUrl.text.isNotEmpty()) {
                        loadUrlOrSearch(searchUrl.text.toString())
                        searchUrl.clearFocus()
                    }
                    inputController.hideKeyboard(searchUrl)
                    return@SearchKeyboardActionListener true
                }
                else -> return@SearchKeyboardActionListener false
            }
        }
        // Clears the address field. The text watcher then sees the empty text and clears the
        // suggestion list.
        binding.avatarImage.setOnClickListener {
            searchUrl.setText("")
        }
    }

    /**
     * Installs the progress client, then the page client and its event listener, then the WebView
     * settings. Last, it sends UpdateUrlFinder so the JS bridge is registered before onViewCreated
     * loads the first URL.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        val binding = _binding!!

        val webView = binding.webView

        webView.webChromeClient = ChromeClient()

        val browserClient = BrowserWebViewClient().apply {
            // Starting from "" means the first non-empty URL is reported as new, not as a reload.
            this.lastUrl = ""
            this.listener = object : BrowserEventListener {
                override fun onEvent(event: WebViewEvent) {
                    // The JS bridge calls this with whether a video was found. It switches to the
                    // UI thread before touching the animation, because bridge calls arrive on
                    // another thread.
                    val fragmentCallback = { found: Boolean ->
                        activity?.runOnUiThread {
                            isAnimating = found
                            updateLoadingAnimation()
                        }
                    }
                    val parsingHelper = downloadViewModel.parsingHelper
                    val jsBridge = parsingHelper.jsBridge
                    val urlCheckers = parsingHelper.m3u8Parser

                    // Each event type is handled in its own branch. New-URL events also run the
                    // history and tab step further below.
                    when (event) {
                        is WebViewEvent.DoUpdateVisitedHistory -> {

                            val isReload = event.isReload
                            Log.d(
                                "doUpdateHistory",
                                "doUpdateHistory(reload=$isReload) url=${parsingHelper.currentUrl} "
                            )

                            // A repeated URL, reported as a reload, skips all per-page work, so
                            // the parsing state of the page is kept.
                            if (!isReload) {
                                val url = event.url ?: ""
                                parsingHelper.currentUrl = url

                                Log.d(
                                    "abb",
                                    "doUpdateHistory(reload=$isReload) url=$url"
                                )

                                // Clears the previous page's detected video before the new page is
                                // examined.
                                parsingHelper.detectedVideo = null
                                val title = event.view.title ?: ""
                                // The found video is named after the page (ParsingHelper.manageUrlResults reads it).
                                parsingHelper.pageTitle = title

                                // Both checks use the URL just stored. The social check uses
                                // contains, so facebook.com or instagram.com appearing anywhere in
                                // the URL counts.
                                val isApiLink = urlCheckers.isSiteSupportingApi(parsingHelper.currentUrl)
                                val currentUrl = parsingHelper.currentUrl
                                val haveHostSocial = currentUrl.contains("facebook.com") || currentUrl.contains("instagram.com")

                                // Runs only once onViewCreated has set urlChangeListener. The
                                // found list is reset and the view model gets the new URL, the
                                // title, whether the download button may show, and an
                                // unhighlighted button.
                                parsingHelper.urlChangeListener?.let { changeHandler ->
                                    val changedUrl = parsingHelper.currentUrl
                                    val viewModel = changeHandler.viewModel
                                    videosListManager.reset("Url Changed")
                                    val canShowDownloadIcon = M3u8ParserImpl.isValidUrl(changedUrl)
                                    Log.d(
                                        logTag,
                                        "onUrlChange(title=$title):$changedUrl\ncanShowDownloadIcon=$canShowDownloadIcon\nisApiLink=$isApiLink"
                                    )
                                    // Stores the formatted domain of the new URL in the top-level
                                    // currentSiteName.
                                    currentSiteName = formatSiteName(extractDomain(changedUrl))
                                    viewModel.mutableState.update {
                                        it.copy(
                                            currentUrl = changedUrl,
                                            currentTitle = title,
                                            canShowDownloadBtn = canShowDownloadIcon,
                                            highlightDownloadBtn = false
                                        )
                                    }
                                }

                                // API-supported sites are fetched right away, except Facebook and
                                // Instagram, whose video links come from the injected scripts in
                                // the resource branch.
                                if (isApiLink && !haveHostSocial) {
                                    parsingHelper.fetchApiLink(parsingHelper.currentUrl)
                                }
                            }
                        }

                        is WebViewEvent.OnLoadResource -> {
                            val webView = event.view
                            val resource = event.url

                            val url = parsingHelper.currentUrl

                            // Each resource load that isNotStaticAsset accepts reruns the matching
                            // site script. Facebook and Instagram are matched on the page URL.
                            // Twitter and X are matched on the resource URL itself, so their
                            // script can also run on other pages that load such resources.
                            if (M3u8ParserImpl.isNotStaticAsset(resource) &&
                                url.contains("facebook.com")
                            ) {
                                // The Facebook script is run through evaluateJavascript, while the
                                // other two are loaded as javascript: URLs.
                                webView.evaluateJavascript(JS_FACEBOOK_VIDEO, null)

                            }else if(parsingHelper.currentUrl.contains("instagram.com") &&
                                M3u8ParserImpl.isNotStaticAsset(resource)
                            ) {
                                webView.loadUrl(JS_INSTAGRAM_VIDEO)
                            }
                            else if((resource.contains("x.com") ||
                                        resource.contains("twitter.com")) &&
                                M3u8ParserImpl.isNotStaticAsset(resource)
                            ) {
                                webView.loadUrl(JS_TWITTER_VIDEO)
                            }
                        }

                        is WebViewEvent.ShouldInterceptRequest -> {
                            // This branch is called on a WebView background thread for each
                            // request, so it only reads state and dispatches work.
                            val request = event.request
                            val requestedUrl = request?.url?.toString() ?: ""

                            val url = parsingHelper.currentUrl

                            // Skips blank URLs, the two listed media paths, and, on API-supported
                            // pages, any request that is not an .mp4. Because && binds tighter
                            // than ||, the API check pairs only with the .mp4 test.
                            if (
                                requestedUrl.isBlank() ||
                                urlCheckers.isSiteSupportingApi(url) && !requestedUrl.contains(".mp4") ||
                                requestedUrl.contains(".tsyndicate.com/media=") ||
                                requestedUrl.contains("doppiocdn.net/hls/")
                            ) {
                                Log.e("shouldIntercept", "shouldIntercept Blocked: $requestedUrl")
                                return
                            }

                            // The page's cookies and Referer for this request are copied into the
                            // download headers, so a later fetch is sent with the same session as
                            // the page.
                            val cookies = CookieManager.getInstance().getCookie(request?.url.toString())
                            val referer = request?.requestHeaders?.get("Referer")

                            val dlHeaders = HashMap<String, String>().apply {
                                cookies?.let { put(ParsingHelper.HeaderKey.Cookie.key, it) }
                                referer?.let { put(ParsingHelper.HeaderKey.Referer.key, it) }
                            }

                            Log.d(
                                "shouldIntercept",
                                "shouldIntercept:\nurl=$requestedUrl\nheaders=$dlHeaders"
                            )

                            val pageUrl = parsingHelper.currentUrl
                            // Sorts the request into a result. An .m3u8 URL is a stream unless it
                            // contains one of the listed ad, audio or CDN strings. An .mp4 URL is
                            // a direct file. A Dailymotion metadata request is an API link only
                            // when the page is not itself a /video/ page.
                            val detectedResults: UrlResults = when {
                                requestedUrl.contains(".m3u8") -> {
                                    if (!requestedUrl.contains("pubads.g.doubleclick.net") &&
                                        !requestedUrl.contains("audio.m3u8") &&
                                        !requestedUrl.contains("audio.m3u8") &&
                                        !requestedUrl.contains("https://vod3.cf.dmcdn.net")
                                    ) {
                                        // For example, ".../master.m3u8" gives VideoLinkFound(url,
                                        // true). The flag is true on this path, because the branch
                                        // already requires ".m3u8".
                                        UrlResults.VideoLinkFound(requestedUrl, requestedUrl.contains("m3u8"))
                                    } else {
                                        UrlResults.Ignore
                                    }
                                }

                                // For example, ".../clip.mp4" gives VideoLinkFound(url, false). A
                                // URL containing both .m3u8 and .mp4 is caught by the branch
                                // above.
                                requestedUrl.contains(".mp4") -> UrlResults.VideoLinkFound(requestedUrl, false)

                                requestedUrl.contains("www.dailymotion.com/player/metadata/video/") &&
                                        !pageUrl.contains("/video/") -> UrlResults.ApiLinkFound(requestedUrl)

                                else -> UrlResults.Ignore
                            }

                            if (detectedResults !is UrlResults.Ignore) Log.d("WebViewParsingHelper", "manageUrlResults: $detectedResults")

                            when (detectedResults) {
                                is UrlResults.VideoLinkFound -> CoroutineScope(Dispatchers.IO).launch {
                                    parsingHelper.onVideoLinkFound(detectedResults, dlHeaders)
                                }

                                is UrlResults.ApiLinkFound -> parsingHelper.fetchApiLink(detectedResults.link)

                                UrlResults.Ignore -> {}
                            }
                        }

                        is WebViewEvent.UpdateUrlFinder -> {
                            val webView = event.view

                            // Results are forwarded only once a page URL is known. Bridge calls
                            // before the first new-URL event are dropped.
                            val jsCallback = { found: Boolean ->
                                if (parsingHelper.currentUrl.isNotEmpty()) fragmentCallback(found)
                            }
                            jsBridge.jsCallback = jsCallback
                            Log.d("JsBridgeRepositoryImpl", "setUpJavaScriptInterface: $jsCallback\n$jsCallback")
                            // Registered as JsMainInterFace, the name every injected script calls.
                            // It takes effect for pages loaded after this call.
                            webView.addJavascriptInterface(jsBridge, "JsMainInterFace")
                        }
                    }

                    // A second pass on new-URL events: history and the current tab row are updated
                    // according to the URL's scheme. Any exception, such as one from a malformed
                    // URL, is swallowed.
                    if (event is WebViewEvent.DoUpdateVisitedHistory && !event.isReload) {
                        val url = event.url ?: return
                        try {
                            val uri = Uri.parse(url)
                            val scheme = uri.scheme ?: ""

                            when (scheme.lowercase()) {
                                "http", "https" -> {
                                    // An http(s) URL without a host stops here, with no history or
                                    // tab update.
                                    val domain = uri.host ?: return
                                    // The lookup is asynchronous. HistoryUpdateHandler then
                                    // inserts a new row, with the domain as its host, or updates
                                    // the date of the existing row, and only for non-incognito
                                    // tabs.
                                    historyViewModel.getItemByUrl(
                                        url,
                                        HistoryUpdateHandler(this@BrowserWindow, domain, url)
                                    )
                                    // The in-memory tab row is changed and then saved along with
                                    // its current screenshot, so the tab list shows the new host
                                    // and URL.
                                    AppState.openedTabDao?.let { tab ->
                                        val currentTimeMillis = System.currentTimeMillis()
                                        tab.host = domain
                                        tab.webUrl = url
                                        tab.time = currentTimeMillis
                                        openedTabsViewModel.updateTabs(tab.id, domain, url, currentTimeMillis, tab.screenShot)
                                    }
                                }

                                "data", "file", "about" -> {
                                    // Local schemes update the tab's URL and time but store the
                                    // scheme as host, so about:blank is saved with host "about".
                                    // No history row is written.
                                    Log.d("WebView", "Non-trackable protocol: $scheme, URL=$url")
                                    AppState.openedTabDao?.let { tab ->
                                        tab.webUrl = url
                                        tab.time = System.currentTimeMillis()
                                        openedTabsViewModel.updateTabs(tab.id, scheme, url, tab.time, tab.screenShot)
                                    }
                                }

                                else -> Log.w("WebView", "Unhandled scheme: $scheme, URL=$url")
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
        // Installed before the settings are applied and before any URL is loaded, so no early
        // callbacks are missed.
        webView.webViewClient = browserClient

        webView.settings.apply {
            // JavaScript must be on for the injected site scripts and the JsMainInterFace bridge
            // to run.
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            pluginState = WebSettings.PluginState.ON
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            loadsImagesAutomatically = true
            // The built-in zoom controls are enabled but displayZoomControls = false hides the
            // on-screen buttons; setSupportZoom(false) then turns zoom support off.
            builtInZoomControls = true
            supportMultipleWindows()
            displayZoomControls = false
            setSupportZoom(false)
            defaultTextEncodingName = "utf-8"
            // Lets page media play without a tap.
            mediaPlaybackRequiresUserGesture = false
        }

        // Sent through the client's own listener, so the bridge is attached by the same code path
        // that handles page events.
        browserClient.listener?.onEvent(WebViewEvent.UpdateUrlFinder(webView))
    }

    private inner class ChromeClient : WebChromeClient() {

        /**
         * Shows the progress bar on every update and hides it at 100. At 100 it also runs
         * TabTimestampUpdater for the current tab and WebView in the view's lifecycle scope.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            val binding = _binding!!

            binding.progressBar.setVisibleOrGone(true)
            binding.progressBar.progress = newProgress
            if (newProgress == 100) {
                view?.let {
                    val tab = AppState.openedTabDao
                    tab?.let { oot ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            TabTimestampUpdater(this@BrowserWindow, it, oot).update()
                        }
                    }
                }
                binding.progressBar.setVisibleOrGone(false)
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Sets the field text and then simulates a click on the go button, so the same
     * address-or-search rules apply. A failure while setting the text is swallowed and the click
     * still happens.
     */
    fun setSearchText(data: String){
        try {
            val binding = _binding!!
            try {
                val searchUrl = _binding!!.dropdownField
                searchUrl.setText(data)
                searchUrl.setSelection(0)
            } catch (_: Exception) {
            } catch (_: OutOfMemoryError) {
            }
            binding.bannerImage.performClick() // Trigger the search action

        } catch (_: Exception) {
        }
    }

    /**
     * When isAnimating is false, it pauses the animation, rewinds it to frame 0 and clears
     * animationPlaying. Otherwise it plays once (repeatCount 0) and attaches a listener that
     * replays it at the end while isAnimating stays true.
     */
    fun updateLoadingAnimation() {
        val binding = _binding!!

        with(binding.animationView) {
            if (!this@BrowserWindow.isAnimating) {
                pauseAnimation()
                progress = 0f
                animationPlaying = false
                return
            }

            animationPlaying = true
            repeatCount = 0
            playAnimation()

            // The listener removes itself in onAnimationEnd, so finished plays do not leave
            // listeners behind.
            addAnimatorListener(BannerAnimationListener(this, this@BrowserWindow))
        }
    }

    /**
     * Handles the back press. With history, it goes back and returns false to keep the browser.
     * Without history, it destroys the WebView and returns true so the caller may leave. Errors
     * also end with true.
     */
    override fun isReady(): Boolean{
            Log.d("handleNewBackPressed", "Browser:1 ")
        AnalyticsLogger.logEvent("main_screen_browser_back_click")
        try {
            val webView = binding.webView
            if (webView.canGoBack()) {
                Log.d("handleNewBackPressed", "Browser:2 ")
                webView.goBack()
                return false
            } else {
                webView.destroy()
            }
        } catch(_ : Exception) {
        }
            Log.d("handleNewBackPressed", "Browser:3 ")
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // If inflation fails, the user is sent home and null is returned, so the fragment has no
        // view.
        return try {
            _binding = DetailScreenBinding.inflate(inflater, container)
            binding.root
        } catch (_: Exception) {
            fallbackToHome()
            null
        }
    }

    override fun onDestroyView() {
        val binding = _binding!!

        // Stops the animation and clears the flag before the view goes away, so a listener firing
        // later does not replay it.
        binding.animationView.cancelAnimation()
        isAnimating = false
        super.onDestroyView()
        // The WebView is stopped and destroyed before the binding is dropped. Any error doing so
        // is swallowed.
        try {
            _binding!!.webView.let {
                it.stopLoading()
                it.destroy()
            }
        } catch(_:Exception){
        }
        _binding = null
    }

    /**
     * Pauses the WebView with the fragment. A missing binding is ignored.
     */
    override fun onPause() {
        super.onPause()
        try {
            val webView = binding.webView
            webView.onPause()
        } catch (_: Exception) {
        }
    }

    /**
     * Resumes the WebView with the fragment. A missing binding is ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            binding.webView.onResume()
        } catch (_: Exception) {
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(mView: View, savedInstanceState: Bundle?) {
        // as? leaves the listener null for a parent that is not an EnableCallback.
        goToHomeListener = parentFragment as? EnableCallback
        // A hard cast: a host that does not implement BrowserActivityCallbacks throws
        // ClassCastException here, outside the try below.
        activityCallbacks = hostActivity as BrowserActivityCallbacks


        // Gives the download view model the sheet helper, built from this fragment's injected and
        // inherited dependencies.
        downloadViewModel.sheet = VideosParsingSheetHelper(
            videosListManager,
            downloader,
            requestManager,
            inProgressRepository,
            pref,
            dialogUtils,
            internetController,
            interstitialSplashController,
            googleMobileAdsConsentManager,
        )


        // Incognito tabs show the cover image and normal tabs hide it. With no current tab, the
        // layout's own visibility is kept.
        AppState.openedTabDao?.let {
        if(it.isIncognitoTab == 0){
            binding.coverImage.visibility = View.GONE
        }else{
            binding.coverImage.visibility = View.VISIBLE
        }
        }

        // While the view is at least STARTED, each change to the tabs table runs
        // TabTimestampUpdater for the current tab. collectLatest cancels an update that is still
        // running when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launch {

            openedTabsViewModel.tabsDao.observeAllTabs().flowWithLifecycle(
                    viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collectLatest {
                val tab = AppState.openedTabDao

                tab?.let { oot ->
                TabTimestampUpdater(this@BrowserWindow, binding.webView, oot).update()
            } }
        }

        binding.closeImage.setOnClickListener {
            fallbackToHome()
        }

        binding.animationView.setOnClickListener {
            binding.animationView.visibility = View.GONE
        }
        // The floating download button: shown once the page's videos are found, it opens their sheet.
        binding.coverImage.setOnClickListener(app.handlers.ActionClickListener2(this, 5))
        // Runs DownloadButtonCollector in the view's lifecycle scope, so it stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { DownloadButtonCollector(this@BrowserWindow).collect() }

        try {
            // Only "url" is kept. The "name" value is read and discarded.
            arguments?.let {
                initialUrl = it.getString("url", "")
                it.getString("name", "")
            }
            // The adapter must exist before setupListeners and the suggestion collectors run.
            searchAdapter = SuggestionAdapter(hostActivity)

            binding.dropdownField.setAdapter(searchAdapter)

            setupListeners()

            // Copies canShowDownloadBtn into isAnimating. A new play starts only when none is
            // running; otherwise the running play ends and BannerAnimationListener decides whether
            // to repeat it.
            viewLifecycleOwner.lifecycleScope.launch {
                downloadViewModel.state.collectLatest { state ->
                    isAnimating = state.canShowDownloadBtn
                    if (!animationPlaying) updateLoadingAnimation()
                }
            }

            // Search-engine suggestions are passed with false, and history ones from
            // setupListeners with true, so the adapter can tell the two apart.
            viewLifecycleOwner.lifecycleScope.launch {
                suggestionsViewModel.suggestions.collectLatest { suggestions ->
                    searchAdapter.setSuggestions(suggestions, false)
                }
            }

            setupWebView()

            // Loads the initial URL only after setupWebView, so the client and bridge are already
            // in place.
            loadUrlOrSearch(initialUrl)

            val viewModel = downloadViewModel
            // Installed last. Until it is set, the URL-change block in the history handler is
            // skipped.
            viewModel.parsingHelper.urlChangeListener = UrlChangeHandler(viewModel, requireActivity(), lifecycle)

        } catch (_: Exception) {
            // Any exception during setup sends the user home.
            fallbackToHome()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){

                // While the view is STARTED, it reports whether any download is unfinished and
                // shows animationView to match. For example, statuses Success and one other give
                // true, and an empty list gives false.
                inProgressRepository.getProgress().map { list -> list.any { it.status !== DownloadStatus.Success } }.collect { isProgressBarVisible ->
                    activityCallbacks.onBrowserLoadingState(isProgressBarVisible)
                    binding.animationView.visibility =
                        if (isProgressBarVisible == true) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Receives the page events of [BrowserWebViewClient].
     */
    fun interface BrowserEventListener {
        fun onEvent(event: WebViewEvent)
    }

    /**
     * Lấy [CreationExtras] từ extrasProducer nếu có, nếu không thì từ owner, hoặc [CreationExtras.Empty].
     */
    class ViewModelExtrasLookup(
        private val owner: Lazy<ViewModelStoreOwner>,
        private val extrasProducer: (() -> CreationExtras)? = null,
    ) : () -> CreationExtras {
        /**
         * The producer's extras take priority, and in that case the owner Lazy is never
         * initialized. Without a producer, an owner that does not implement
         * HasDefaultViewModelProviderFactory gives CreationExtras.Empty.
         */
        override fun invoke(): CreationExtras {
            extrasProducer?.invoke()?.let { return it }
            val o = owner.value
            return if (o is HasDefaultViewModelProviderFactory) {
                o.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
