/*
 * Renders the current WebView into a bitmap and writes it as a PNG file named screenShot inside
 * the AppState.currentUrl directory.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.ThumbnailUtils
import android.webkit.WebView
import com.teldeto.alldownloadvideos.utils.AppState
import java.io.File
import java.io.FileOutputStream

/**
 * Draws the web view into a bitmap and saves it as a PNG named [screenShot]
 * under `AppState.currentUrl`. Write failures are ignored.
 */
internal class WebViewScreenshotSaver(
    private val webView: WebView,
    private val screenShot: String,
) {

    fun save() {
        // Bitmap.createBitmap throws if the view's width or height is zero, for example before
        // layout, and this call sits outside the try.
        val bitmap = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888)
        val extractThumbnail = ThumbnailUtils.extractThumbnail(bitmap, webView.width, webView.height)
        val c = Canvas(extractThumbnail)
        webView.draw(c)

        try {
            // PNG is lossless, so the quality value 50 has no effect. The use block closes the
            // stream even when the write throws.
            FileOutputStream(File(AppState.currentUrl, screenShot)).use { fileOutputStream ->
            extractThumbnail.compress(Bitmap.CompressFormat.PNG, 50, fileOutputStream)
            fileOutputStream.flush()
            }
            extractThumbnail.recycle()
        } catch (ignored: Exception) {
        }
    }
}
