/*
 * Shows the images from AppState.history in a full-screen pager with a position counter, previous
 * and next arrows, and a save action. onCreate copies history into photosList, finds the starting
 * image from the imageId extra, and gives the list to the injected PhotosAdapter. A page callback
 * keeps currentIndex, the counter and the arrow visibility matched to the pager through
 * updateCounter. When isForWhatsapp is set, the share button is shown and the delete button
 * follows whether the current image is already downloaded. onPermissionGranted saves the current
 * image into the AppState.currentTitle folder under the name from buildTargetFile.
 */
package com.teldeto.alldownloadvideos.ui.activities

import ads.nativead.AdSize2
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.parsing.sheet.DialogClickListener
import com.teldeto.alldownloadvideos.ui.adapters.PhotosAdapter
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.Video2
import com.teldeto.alldownloadvideos.utils.applyDefaultLayer
import com.teldeto.alldownloadvideos.utils.toast
import ads.AdConfig
import app.binding.SwipeableImagesBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import javax.inject.Inject

class SwipeableImagesActivity : Hilt_SwipeableImagesActivity() {

    @Inject lateinit var swipeableImagesAdapter: PhotosAdapter

    @Inject lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject lateinit var coroutineScope: kotlinx.coroutines.CoroutineScope

    /**
     * Index in photosList of the page on screen. onCreate replaces a failed lookup (-1) with 0.
     */
    @JvmField
    var currentIndex = 0

    var isForWhatsapp = false

    /**
     * Read from the appType extra only when isForWhatsapp is true; it picks the file name prefix
     * in buildTargetFile.
     */
    var appType = 0

    /**
     * Set in onCreate after the empty-history check. If history was empty the activity finishes
     * first and this field stays unset.
     */
    lateinit var photosList: ArrayList<Video2>

    val binding: SwipeableImagesBinding by AdConfig.createUnsafeLazy {
        SwipeableImagesBinding.inflate(layoutInflater)
    }

    override fun onPermissionGranted() {
        // Uses the pager's current page rather than currentIndex, so the saved image is the one on
        // screen.
        val transfer = photosList[binding.pager.currentItem]
        try {
            val directory =
                File(AppState.currentTitle)
            // The folder path is AppState.currentTitle, and mkdirs also creates any missing parent
            // folders.
            if (directory.exists().not()) directory.mkdirs()
            val photo = buildTargetFile(transfer)
            // The copy runs on the injected dispatcher inside lifecycleScope, so it is cancelled
            // if the activity is destroyed. An existing file with the same name is left alone and
            // a toast is shown instead.
            if (photo.exists().not()) lifecycleScope.launch(coroutineDispatcher) {
                MediaUtils.copyModelToFile(this@SwipeableImagesActivity, transfer, photo)
            }
            else MediaUtils.showCustomToast(
                activityContext,
                R.string.file_already_exists
            )
        } catch (ex: Exception) {
        }
    }

    override fun onPermissionDenied() {
    }

    // The saved file name is prefixed according to the WhatsApp variant the image came from
    fun buildTargetFile(phot: Video2): File {
        val t = phot.title
        val d = AppState.currentTitle
        // Example: a title of a.jpg gives WA_a.jpg for type 9 and GB_WA_a.jpg for type 11. Type 10
        // and any unknown type both give B_WA_a.jpg.
        val u = when (appType) {
            9 -> "WA_$t"
            10 ->"B_WA_$t"
            11 -> "GB_WA_$t"
            else -> "B_WA_$t"
        }
        return File(d, u)
    }

    fun updateCounter() {
        val s = binding
        // The counter is 1-based: currentIndex 0 out of 5 images shows 1/5.
        s.counterText.text = String.format(
            Locale.getDefault(),
            "%s",
            "${currentIndex + 1}/${photosList.size}"
        )
        // Next hides on the last image and Prev on the first, so a single image hides both.
        if (currentIndex + 1 == photosList.size) {
            s.nextButton.visibility = (View.GONE)
        } else {
            s.nextButton.visibility = (View.VISIBLE)
        }
        if (currentIndex == 0) {
            s.prevButton.visibility = (View.GONE)
        } else {
            s.prevButton.visibility = (View.VISIBLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyDefaultLayer()
        if (AdConfig.showNativeOnDownload) loadBannerAd(
            "KEY_FOR_IMAGE_PREVIEW_BANNER", true, binding.adContainer, "preview",
            AdSize2.SMALL
        ) {
        }
        // With no images the screen closes before photosList is set. The return stops the rest of
        // onCreate, which would otherwise index into an empty list.
        if (AppState.history.isEmpty()) {
            finish()
            return
        }
        photosList = ArrayList(AppState.history)
        val s = binding
        s.prevButton.setOnClickListener(ViewClickListener2(0, this, s))
        s.nextButton.setOnClickListener(DialogClickListener(2, this, s))
        // Everything up to the pager setup runs only if the launching intent has extras; without
        // them the pager gets no adapter and the counter is never drawn.
        intent?.extras?.apply {
            isForWhatsapp = getBoolean("isForWhatsapp", false)
            if (isForWhatsapp) {
                appType = getInt("appType", 0)
                AppState.setVisibleOrGone(
                    s.shareButton,
                    true
                )
                s.deleteButton.setOnClickListener {
                }
                s.shareButton.setOnClickListener {
                }
            } else {
                AppState.setVisibleOrGone(s.shareButton, false)
                AppState.setVisibleOrGone(s.deleteButton, false)
            }
            // If no id matches, or imageId is missing, indexOfFirst returns -1 and the next line
            // falls back to the first image.
            currentIndex = photosList.indexOfFirst { it.id == getString("imageId") }
            if (currentIndex == -1) currentIndex = 0
            if (isForWhatsapp) {
                AppState.setVisibleOrGone(
                    s.deleteButton,
                    !photosList[currentIndex].isFileDownloaded
                )
            }
            // Both arrows are shown first, then updateCounter hides whichever one does not apply
            // at currentIndex.
            s.prevButton.visibility = (View.VISIBLE)
            s.nextButton.visibility = (View.VISIBLE)
            updateCounter()
            s.pager.apply {
                // The list is given to the adapter before it is attached. setCurrentItem with
                // smoothScroll false jumps straight to the starting image without scrolling
                // through the pages before it.
                swipeableImagesAdapter.photosList = photosList
                swipeableImagesAdapter.notifyDataSetChanged()
                adapter = swipeableImagesAdapter
                setCurrentItem(
                    currentIndex,
                    false
                )
                registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // Selecting the page that is already current is ignored. Otherwise the
                            // index, counter and delete button all move to the new page.
                            if (currentIndex != position) {
                                currentIndex = position
                                updateCounter()
                                if (isForWhatsapp) {
                                    AppState.setVisibleOrGone(
                                        s.deleteButton,
                                        !photosList[currentIndex].isFileDownloaded
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }
        s.backButton.setOnClickListener { finish() }
        s.infoButton.setOnClickListener {
        }
        s.moreButton.setOnClickListener {
        }
    }

    companion object {
        const val companionMarker = 0
        const val DEFAULT_PAGE = 0
    }
}
