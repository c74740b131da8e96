/*
 * Builds one of several results on demand, chosen by kind when invoke runs. Kinds 0 to 2 inflate
 * an activity layout and wrap its required views in a binding, kinds 3 to 6 cast target or hand it
 * on, and any other kind lists the roots a class loader can see. In the binding cases each view
 * comes from b_2.a, and a null result goes to missing, which throws with the view's resource name.
 * The roots case pairs each directory root with self, and for each jar found through a manifest
 * URL it parses the central directory with readZipEntries into a k0_2 paired with g_2.e.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.v0_2
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.teldeto.alldownloadvideos.R
import io.ktor.client.engine.HttpClientEngineBase
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import a5.b_2
import app.binding.ImageTextBinding
import app.binding.WebViewBinding
import app.binding.ListScreenBinding
import fileio.j_2
import fileio.k0_2
import fileio.z
import zg.e_2
import zg.g_2
import zg.i_2
import zg.n_2

/**
 * target must have the type that kind expects, because a mismatched pair fails with
 * ClassCastException at the cast in invoke.
 */
class BindingSupplier(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // OnlineImageActivity view binding
            0 -> {
                val activity = target as OnlineImageActivity
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root, which is later cast to the root type the binding takes.
                val root = activity.layoutInflater.inflate(R.layout.active_online_image, null, false)
                val errorTextView: ImageView = b_2.a(R.id.errorTextView, root)
                    ?: missing(root, R.id.errorTextView)
                val imagePreview: ShapeableImageView = b_2.a(R.id.imagePreview, root)
                    ?: missing(root, R.id.imagePreview)
                // loadingProgressBar and shimmerLayout are only checked for presence; neither is
                // passed into the binding.
                if (b_2.a<RelativeLayout>(R.id.loadingProgressBar, root)
                        == null
                ) missing(root, R.id.loadingProgressBar)
                if (b_2.a<TextView>(R.id.shimmerLayout, root) == null) missing(root, R.id.shimmerLayout)
                val titleTextView: TextView = b_2.a(R.id.titleTextView, root)
                    ?: missing(root, R.id.titleTextView)
                val rootView = root as ConstraintLayout
                return ImageTextBinding(rootView, errorTextView, imagePreview, titleTextView)
            }
            // PolicyActivity view binding
            1 -> {
                val activity = target as PolicyActivity
                val root = activity.layoutInflater.inflate(R.layout.activity_policy, null, false)
                val webView: WebView =
                    b_2.a(R.id.webView, root) ?: missing(root, R.id.webView)
                val rootView = root as RelativeLayout
                return WebViewBinding(rootView, webView)
            }
            // WaSliceDetailActivity view binding
            2 -> {
                val activity = target as WaSliceDetailActivity
                val root = activity.layoutInflater.inflate(R.layout.activity_wa_slice_detail, null, false)
                // rootLayout, backultLayout and titleTextView must exist but are not kept, and the
                // binding's titleText comes from R.id.titleText2.
                if (b_2.a<ConstraintLayout>(R.id.rootLayout, root) == null) missing(root, R.id.rootLayout)
                val adBackground: ShapeableImageView = b_2.a(R.id.adBackground, root)
                    ?: missing(root, R.id.adBackground)
                val backButton: ShapeableImageView = b_2.a(R.id.backButton, root)
                    ?: missing(root, R.id.backButton)
                if (b_2.a<LinearLayoutCompat>(R.id.backultLayout, root)
                        == null
                ) missing(root, R.id.backultLayout)
                val headerTitle: LinearLayoutCompat = b_2.a(R.id.headerTitle, root)
                    ?: missing(root, R.id.headerTitle)
                val headerTitle2: LinearLayoutCompat = b_2.a(R.id.headerTitle2, root)
                    ?: missing(root, R.id.headerTitle2)
                val progressBar: ProgressBar = b_2.a(R.id.progressBar, root)
                    ?: missing(root, R.id.progressBar)
                val recyclerView: RecyclerView = b_2.a(R.id.recyclerView, root)
                    ?: missing(root, R.id.recyclerView)
                val subtitleText: MaterialTextView = b_2.a(R.id.subtitleText, root)
                    ?: missing(root, R.id.subtitleText)
                if (b_2.a<TextView>(R.id.titleTextView, root)
                        == null
                ) missing(root, R.id.titleTextView)
                val titleText: MaterialTextView = b_2.a(R.id.titleText2, root)
                    ?: missing(root, R.id.titleText2)
                val rootView = root as ConstraintLayout
                return ListScreenBinding(rootView, adBackground, backButton, headerTitle, headerTitle2, progressBar, recyclerView, subtitleText, titleText)
            }
            3 -> {
                return target as List<*>
            }
            4 -> {
                return HttpClientEngineBase.e(target as HttpClientEngineBase)
            }
            5 -> {
                return SerialDescriptorImpl.a(target as SerialDescriptorImpl)
            }
            6 -> {
                return ShaderBrushSpan.a(target as ShaderBrushSpan)
            }
            // Roots visible to the class loader: plain directories and jar archives
            else -> {
                val loader = target as g_2
                val cl = loader.b
                val self = loader.c
                // Only file: URLs become directory roots; mapNotNull drops every other protocol.
                val fileRoots = Collections.list(cl.getResources("")).mapNotNull {
                    val url: URL = it
                    if (url.protocol != "file") {
                        null
                    } else {
                        Pair(self, z.a_2.b(File(url.toURI())))
                    }
                }
                // Each jar on the path is found through the URL of its manifest entry.
                val jarRoots = Collections.list(cl.getResources("META-INF/MANIFEST.MF")).mapNotNull {
                    val urlString = it.toString()
                    if (urlString.startsWith("jar:file:")) {
                        val bang = urlString.indexOf("!")
                        if (bang != -1) {
                            // substring(4, bang) drops the leading "jar:" and the entry path, so
                            // "jar:file:/a/lib.jar!/META-INF/MANIFEST.MF" gives "file:/a/lib.jar".
                            val zipPath = z.a_2.b(File(URI.create(urlString.substring(4, bang))))
                            val fileHandle = self.r(zipPath)
                            // If parsing fails, the handle is closed before the error is rethrown,
                            // and any close error is added to it as suppressed, so one bad jar
                            // makes the whole invoke throw instead of being skipped.
                            val zipFileSystem = try {
                                val zipEntries = readZipEntries(fileHandle)
                                k0_2(zipPath, self, n_2.a(zipEntries))
                            } catch (e: Throwable) {
                                try {
                                    fileHandle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            // A failure while closing after a successful read is ignored
                            try {
                                fileHandle.close()
                            } catch (ignored: Throwable) {
                            }
                            Pair(zipFileSystem, g_2.e)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                // Jar roots come first in the returned list, followed by directory roots.
                return jarRoots + fileRoots
            }
        }
    }

    /**
     * getResourceName gives the full name, such as package:id/titleTextView, so the message names
     * the missing view, and the Nothing return type lets callers place missing after the elvis
     * operator.
     */
    private fun missing(root: View, id: Int): Nothing {
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    /**
     * Finds the end record by scanning backwards, switches to the zip64 values when a locator
     * comes right before that record, then reads eocd.a central directory entries starting at
     * offset eocd.b.
     */
    private fun readZipEntries(fileHandle: j_2): List<i_2> {
        // The scan starts where an end record with no comment would begin, 22 bytes before the
        // end, so a 100-byte file starts at 78 and a shorter file than 22 bytes is rejected.
        var eocdOffset: Long = fileHandle.size() - 22
        if (eocdOffset < 0) {
            throw IOException("not a zip: size=${fileHandle.size()}")
        }
        // The end of central directory record may be followed by a comment of up to 64 KiB
        val stopOffset = maxOf(eocdOffset - 65536L, 0L)
        lateinit var eocd: e_2
        var commentByteCount = 0
        while (true) {
            val source = v0_2.h(fileHandle.n(eocdOffset))
            try {
                if (source.h() == 101010256) {
                    val diskNumber = source.m().toInt() and 0xffff
                    val centralDirDisk = source.m().toInt() and 0xffff
                    val entryCount = (source.m().toInt() and 0xffff).toLong()
                    // The two entry counts must match and both disk numbers must be zero; anything
                    // else is rejected as a spanned archive.
                    if (entryCount != (source.m().toInt() and 0xffff).toLong() || diskNumber != 0 || centralDirDisk != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    source.skip(4L)
                    val centralDirOffset = source.h().toLong() and 0xffffffffL
                    commentByteCount = source.m().toInt() and 0xffff
                    eocd = e_2(entryCount, centralDirOffset, commentByteCount)
                    source.n(commentByteCount.toLong())
                    break
                }
            } finally {
                source.close()
            }
            // No match at this offset, so the scan steps back one byte and tries again until it
            // passes stopOffset.
            eocdOffset--
            if (eocdOffset < stopOffset) {
                throw IOException("not a zip: end of central directory signature not found")
            }
        }

        // A zip64 locator right before the record points at the zip64 end of central directory
        val locatorOffset = eocdOffset - 20
        // The locator is checked only when locatorOffset is positive; its zip64 values then
        // replace eocd but keep the comment length read above.
        if (locatorOffset > 0L) {
            v0_2.h(fileHandle.n(locatorOffset)).use { locator ->
                if (locator.h() == 117853008) {
                    val diskWithRecord = locator.h()
                    val zip64RecordOffset = locator.l()
                    // A disk value other than 0, or a final value other than 1, is treated as a
                    // spanned archive.
                    if (locator.h() != 1 || diskWithRecord != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    v0_2.h(fileHandle.n(zip64RecordOffset)).use { zip64 ->
                        val signature = zip64.h()
                        if (signature != 101075792) {
                            throw IOException(
                                "bad zip: expected " + n_2.b(101075792) + " but was " + n_2.b(signature)
                            )
                        }
                        zip64.skip(12L)
                        val diskNumber = zip64.h()
                        val centralDirDisk = zip64.h()
                        val entryCount = zip64.l()
                        if (entryCount != zip64.l() || diskNumber != 0 || centralDirDisk != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        zip64.skip(8L)
                        val centralDirOffset = zip64.l()
                        eocd = e_2(entryCount, centralDirOffset, commentByteCount)
                    }
                }
            }
        }

        val entries = ArrayList<i_2>()
        v0_2.h(fileHandle.n(eocd.b)).use { source ->
            val entryCount = eocd.a
            var index = 0L
            while (index < entryCount) {
                val entry = n_2.c(source)
                // Every kept or skipped entry must point before the central directory, or the
                // whole archive is rejected.
                if (entry.h >= eocd.b) {
                    throw IOException("bad zip: local file header offset >= central directory offset")
                }
                // Entries that fail g_2.a_2.a are read past but not kept, and index still counts
                // them toward entryCount.
                if (g_2.a_2.a(entry.a)) {
                    entries += entry
                }
                index++
            }
        }
        return entries
    }
}
