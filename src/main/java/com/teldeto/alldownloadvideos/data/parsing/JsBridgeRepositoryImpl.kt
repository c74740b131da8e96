/*
 * Receives calls from JavaScript in a WebView and forwards found media to repository as reports
 * tagged with a site name and a MediaType. Until repository is assigned, the methods only log.
 * Twitter links are cut to end at status/ followed by the numeric id.
 */
package com.teldeto.alldownloadvideos.data.parsing

import android.util.Log
import android.webkit.JavascriptInterface
import model.MediaType
import parser.IParseFileAndUrl
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JsBridgeRepositoryImpl @Inject constructor() {
     /**
      * Calls arriving while this is null are dropped without any report.
      */
     var repository: IParseFileAndUrl? = null

     /** Set by the browser to start or stop its found-video animation. */
     var jsCallback: ((Boolean) -> Unit)? = null

     @JavascriptInterface
     fun runITwitter(url: String?) {
          Log.d("JsBridgeRepositoryImpl", "runITwitter: $url")
          // For a url ending in user/status/123/video/1 the id is 123 and urlTwo ends in
          // user/status/123. With no numeric id, the last path segment is cut off instead.
          val videoId = url?.substringAfter("status/")?.substringBefore("/")?.toLongOrNull()
          repository?.sendReport(
               "twitter",
               MediaType.Video,
               urlOne = null,
               urlTwo = if (videoId == null) url?.substringBeforeLast("/")
               else "${url?.substringBefore("status/") ?: ""}status/$videoId"
          )
     }

     @JavascriptInterface
     fun runV(vid: String?, urlTwo: String) {
          Log.d("JsBridgeRepositoryImpl", "Insta Runv Video Found: $vid")
          Log.d("JsBridgeRepositoryImpl", "Insta Runv Video Found: $urlTwo")
     }

     @JavascriptInterface
     fun drinkTwitter(url: String?) {
          // Same normalisation as runITwitter, with the input, id and result each logged.
          val videoId = url?.substringAfter("status/")?.substringBefore("/")?.toLongOrNull()
          val urlForAPi = if (videoId == null) url?.substringBeforeLast("/")
          else "${url?.substringBefore("status/") ?: ""}status/$videoId"
          Log.d("JsBridgeRepositoryImpl", "drinkTwitter: $url")
          Log.d("JsBridgeRepositoryImpl", "drinkTwitter videoId: $videoId")
          Log.d("JsBridgeRepositoryImpl", "drinkTwitter urlForAPi: $urlForAPi")
          repository?.sendReport(
               "twitter",
               MediaType.Video,
               urlOne = null,
               urlTwo = urlForAPi
          )
     }

     @JavascriptInterface
     fun instaVideoFound(src: String?) {
          Log.d("JsBridgeRepositoryImpl", "Insta Video Found: $src")
          repository?.sendReport(
               "instagra,",
               MediaType.Video,
               urlOne = null,
               urlTwo = src
          )
     }

     @JavascriptInterface
     fun onInstaImageFound(src: String?) {
          // Images pass their source as urlOne, with null replaced by an empty string.
          repository?.sendReport(
               "instagram",
               MediaType.Image,
               src ?: ""
          )
     }

     @JavascriptInterface
     fun fbVideoFound(title: String?, thumbnail: String?) {
          Log.d("JsBridgeRepositoryImpl", "fbVideoFound: $title")
          Log.d("JsBridgeRepositoryImpl", "fbVideoFound: $thumbnail")
          Log.d("JsBridgeRepositoryImpl", "fbVideoFound: ${repository}")
          // The title goes in urlOne, and the thumbnail value is appended to the reel path as
          // urlTwo.
          repository?.sendReport(
               "facebook",
               MediaType.Video,
               urlOne = title.orEmpty(),
               urlTwo = "https://www.facebook.com/reel/$thumbnail"
          )

     }
}
