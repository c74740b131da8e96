/*
 * Runs a found-videos bottom sheet and the panels that follow it. showBottomSheet opens a sheet
 * whose list is refreshed by a coroutine that collects the repository's found-videos flow, and
 * whose download button passes control to a click listener. showLoadingBottomSheet reads the
 * pending video and quality, tears the list sheet down through resetState, and opens a progress
 * panel while the download starts on an IO coroutine. The sheet dialog, its coroutine scope and
 * the parsing job are shared fields, so opening a new sheet cancels the old job and dismissing the
 * sheet cancels its scope. showErrorDialog and dismissDialog share progressDialog.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.Lifecycle

import com.bumptech.glide.RequestManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.DialogHelper
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialSplashController
import com.teldeto.alldownloadvideos.data.downloaderr.DownloadDependencies
import com.teldeto.alldownloadvideos.data.downloaderr.startDownloading
import com.teldeto.alldownloadvideos.data.parsing.FoundVideosRepository
import com.teldeto.alldownloadvideos.ui.adapters.VideoInfoAdapter
import app.binding.BottomSheetBinding
import app.binding.ErrorPanelBinding
import app.binding.InfoPanelBinding
import progress.DownloadDao
import model.VideoModel
import model.VideoQuality

import java.util.Locale

import kotlin.jvm.internal.Ref

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideosParsingSheetHelper @Inject constructor(
    @JvmField val videosListManager: FoundVideosRepository,
    val downloader: DownloadDependencies,
    val requestManager: RequestManager,
    val inProgressRepository: DownloadDao,
    @JvmField val settingsStore: AppPreferences,
    dialogHelper: DialogHelper,
    @JvmField val downloadSettings: NetworkHelper,
    @JvmField val interstitialAd: InterstitialSplashController,
    @JvmField val adsController: GoogleMobileAdsConsentManager
) {


    /**
     * Video and quality waiting to be downloaded; showLoadingBottomSheet copies both before
     * resetState clears them, and the download starts only if both were set.
     */
    @JvmField var pendingRequest: VideoModel? = null
    @JvmField var videosAdapter: VideoInfoAdapter? = null
    @JvmField var bottomSheetDialog: BottomSheetDialog? = null

    var sheetBinding: BottomSheetBinding? = null

    /**
     * Scope owned by the current list sheet; it is replaced on each new sheet and cancelled when
     * that sheet is dismissed.
     */
    @JvmField var scope: CoroutineScope? = null
    @JvmField var pendingPayload: VideoQuality? = null

    /**
     * Holds the error dialog, so dismissDialog can close it later.
     */
    var progressDialog: Dialog? = null
    var progress: Float = 0f
    private var parsingJob: Job? = null


    fun showBottomSheet(
        activity: Activity,
        lifecycle: Lifecycle,
        customizer: LayoutBinder? =null
    ) {

            // A sheet that is already showing is kept as it is, with its collector still running.
            if (bottomSheetDialog?.isShowing == true) return
            parsingJob?.cancel()
            // SupervisorJob keeps one failed child from cancelling its siblings in this scope.
            scope = CoroutineScope(SupervisorJob())
            bottomSheetDialog = BottomSheetDialog(activity)




        // Dismissing the sheet, including through resetState, cancels the scope and so stops the
        // found-videos collector.
        bottomSheetDialog?.setOnDismissListener {
            scope?.cancel()
        }

        val binding = BottomSheetBinding.inflate(LayoutInflater.from(activity))
        sheetBinding = binding
        binding.root.setBackgroundResource(R.drawable.bottom_sheet_rounded_bg)
        bottomSheetDialog?.setContentView(binding.root)

        // Back closes the sheet and also finishes the hosting activity, while the close button
        // only closes the sheet.
        binding.backFromVideoSheetBtn.setOnClickListener {
            bottomSheetDialog?.dismiss()
            activity.finish()
        }
        binding.closeSheetButton.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        // The interstitial step, then the permission this Android version needs, then the loading sheet.
        binding.downloadButton.setOnClickListener(DownloadClickListener(this, activity, lifecycle))

        Log.d("sfdsdffsfdsf", "showBottomSheet:444 $customizer")
        // The optional customizer can change the sheet layout before the sheet is shown.
        binding.mainLayout.let {
            customizer?.applyToLayout(it)
        }

        // Showing a dialog on a finishing or destroyed activity is skipped.
        if (!activity.isFinishing && !activity.isDestroyed) {
            bottomSheetDialog?.show()
        }

        // The adapter is built after show() and reports back to this helper as its listener.
        videosAdapter = VideoInfoAdapter(activity).apply {
            listener = this@VideosParsingSheetHelper
        }
        videosAdapter?.let { adapter ->
            binding.foundVideosRecyclerView.apply {
                this.adapter = adapter
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            }
        }

        // collectLatest cancels the handling of an older list as soon as a newer one is emitted,
        // so only the latest list is applied.
        parsingJob = scope?.launch(Dispatchers.IO) {

            videosListManager.getFoundedVideos()
                .collectLatest { items ->
                    // A dead activity leaves the sheet unchanged.
                    if (activity.isFinishing || activity.isDestroyed) return@collectLatest
                    startCollectingLambda(activity, items)
        }


        }


    }



    @SuppressLint("SetTextI18n")
    fun showLoadingBottomSheet(activity: Activity) {
        // These are read before resetState nulls them; in the reverse order both would always be
        // null and no download would start.
        val pendingVideo = pendingRequest
        val pendingDownload = pendingPayload
        // Clears the list sheet's state and queues its dismissal on the main thread before the
        // progress panel is built.
        resetState(activity)

                progress = 0f
                // A separate scope from the list sheet's, so dismissing the old sheet does not
                // stop this panel's work.
                val progressScope = CoroutineScope(SupervisorJob())
                val dialog = BottomSheetDialog(activity).apply {
                    setOnDismissListener {
                        progressScope.cancel()
                    }
                }
                // Last progress value shown in the panel
                var shownProgress = 0f

                val layoutInflater = activity.layoutInflater
                val view = layoutInflater.inflate(R.layout.info_panel, null, false)
                dialog.setContentView(view)

                val binding = InfoPanelBinding.bind(view)
                val uiView = binding.detailsGroup
                val doneView = binding.actionGroup
                // The details group starts visible and the action group stays hidden but keeps its
                // space.
                AppState.setVisibilityFlag(uiView, true)
                doneView.visibility = View.INVISIBLE
                // The panel follows the downloads in progress until the sheet is dismissed.
                progressScope.launch(Dispatchers.Main) { progressBottomSheetLambda(activity, dialog, binding, Ref.BooleanRef()) }
                // One-shot update: progress was just reset to 0f, so the panel first shows "0%";
                // it also dismisses the panel if the activity has died.
                CoroutineScope(Dispatchers.Main).launch {
                    shownProgress = progress
                    binding.sizeText.text = "${shownProgress.toInt()}%"
                    if (activity.isFinishing || activity.isDestroyed) {
                        dialog.dismiss()
                    }
                }

                view.findViewById<View>(R.id.goBackButton)?.setOnClickListener {

                    dialog.dismiss()

                }

                view.findViewById<View>(R.id.goHomeButton)?.setOnClickListener {

                    dialog.dismiss()
                    activity.finish()

                }

                view.findViewById<View>(R.id.closeDialogButton)?.setOnClickListener {

                    dialog.dismiss()

                }

                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
                // Expands the sheet at content height and skips the collapsed state, so the panel
                // opens fully at once.
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
                    val sheetBehavior = BottomSheetBehavior.from(this)
                    val params = layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    sheetBehavior.skipCollapsed = true
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // This scope is not tied to the panel, so dismissing the panel does not cancel the
                // download start.
                CoroutineScope(Dispatchers.IO).launch {
                    // Only the video id is passed on; the quality serves here just as a presence
                    // check.
                    if (pendingVideo == null || pendingDownload == null) return@launch
                    startDownloading(downloader.repository, pendingVideo.id, downloader.downloaderSdk, downloader.filesSdk)
                }
    }




    fun showErrorDialog(activity: Activity) {
        // Any earlier error dialog is closed before the new one replaces it.
        progressDialog?.dismiss()
        val layoutInflater = activity.layoutInflater
        val dialog = Dialog(activity)
        val view = layoutInflater.inflate(R.layout.error_panel, null, false)
        val binding = ErrorPanelBinding.bind(view)
        dialog.setContentView(view)
        // Not cancelable, so the close button is the only way to remove it; the window background
        // is a color drawable of value 0, which is transparent.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(0.toDrawable())

        binding.closeDialogButton.setOnClickListener {

            dismissDialog()

        }

        // Stored before the activity check, so even an unshown dialog can be cleared later by
        // dismissDialog.
        progressDialog = dialog
        if (activity.isFinishing || activity.isDestroyed) return
        dialog.show()
    }

    fun dismissDialog() {
        // dismiss() runs only if the dialog is showing, but the reference is cleared either way.
        progressDialog?.apply {
            if (isShowing) dismiss()
        }
        progressDialog = null
    }

    /**
     * Cancels parsing, drops the pending selection, empties the list and forgets the adapter and
     * binding, all at once on the caller's thread.
     */
    fun resetState(activity: Activity) {
        pendingPayload = null
        parsingJob?.cancel()
        pendingRequest = null
        videosAdapter?.submitList(emptyList())
        videosAdapter = null
        sheetBinding = null

        // The dialog is torn down on the main thread; if the activity is finishing or destroyed,
        // nothing is dismissed and the field keeps the old dialog.
        CoroutineScope(Dispatchers.Main).launch {
            if (activity.isDestroyed || activity.isFinishing) return@launch
            bottomSheetDialog?.hide()
            bottomSheetDialog?.dismiss()
            bottomSheetDialog = null
        }
    }

     /**
      * Binary units with two decimals and a dot separator from Locale.US: 1536 gives 1536 / 1024 =
      * 1.5, so "1.50 KB"; 1023 gives "1023 B"; null gives "0 B".
      */
     fun formatFileSize(sizeInBytes: Long?): String {
        if (sizeInBytes == null) {
            return "0 B"
        }

        val kb = 1024.0
        val mb = kb * 1024
        val gb = mb * 1024

        return when {
            sizeInBytes >= gb -> {
                val sizeInGB = sizeInBytes / gb
                String.format(Locale.US, "%.2f GB", sizeInGB)
            }
            sizeInBytes >= mb -> {
                val sizeInMB = sizeInBytes / mb
                String.format(Locale.US, "%.2f MB", sizeInMB)
            }
            sizeInBytes >= kb -> {
                val sizeInKB = sizeInBytes / kb
                String.format(Locale.US, "%.2f KB", sizeInKB)
            }

            else -> {
                "$sizeInBytes B"
            }
        }
    }

    @SuppressLint("UseKtx")
    fun String.sanitizeFileName(): String {

        // Each step removes every copy of one character; the dot is removed too, so "My Video:
        // part #1!.mp4" becomes "My Video part 1mp4".
        val noHash = replace("#", "")
        val noPercent = noHash.replace("%", "")
        val noAmpersand = noPercent.replace("&", "")
        val noOpenBrace = noAmpersand.replace("{", "")
        val noCloseBrace = noOpenBrace.replace("}", "")
        val noOpenBracket = noCloseBrace.replace("[", "")
        val noPipe = noOpenBracket.replace("|", "")
        val noCloseBracket = noPipe.replace("]", "")
        val noQuote = noCloseBracket.replace("\"", "")
        val noGreater = noQuote.replace(">", "")
        val noLess = noGreater.replace("<", "")
        val noColon = noLess.replace(":", "")
        val noExclamation = noColon.replace("!", "")
        val noHashAgain = noExclamation.replace("#", "")
        val noApostrophe = noHashAgain.replace("'", "")
        val noAt = noApostrophe.replace("@", "")
        val noPlus = noAt.replace("+", "")
        val noPipeAgain = noPlus.replace("|", "")
        val noEquals = noPipeAgain.replace("=", "")
        val noAsterisk = noEquals.replace("*", "")
        val noAsteriskAgain = noAsterisk.replace("*", "")
        val noQuestion = noAsteriskAgain.replace("?", "")
        val noSlash = noQuestion.replace("/", "")
        val noQuestionAgain = noSlash.replace("?", "")
        val cleaned = noQuestionAgain.replace(".", "")


        // Keeps only ASCII letters, digits, underscores, dots and spaces, so accented and
        // non-Latin letters are also dropped.
        val sanitizedName = cleaned.replace("[^a-zA-Z0-9_. ]".toRegex(), "")
        // By now the underscore is the only character outside this class, so this strips a
        // trailing run of underscores before trimming spaces.
        val sanitizedFileName = sanitizedName.replace("[^a-zA-Z0-9. ]+$".toRegex(), "").trim()
        // Leading underscores and spaces are stripped, so the name starts with a letter or digit.
        val sanitizedFileNameNext = sanitizedFileName.trimStart { !it.isLetterOrDigit() }
        val maxLength = 50
        val finalMaxLength = maxLength.coerceAtLeast(1)
        val trimmedName = sanitizedFileNameNext.take(finalMaxLength)
        // No dot survives the replacements above, so substringAfter returns the whole name, and
        // the check below is true only when the name is empty.
        val extension =  trimmedName.substringAfter(".")
        // Nothing usable left: prefix the last digits of the current time
        return  if(extension.isBlank()) {
            // The name is blank here, so the result is just the last five digits of the current
            // millisecond time, such as "48213".
            val currentTime = System.currentTimeMillis().toString()
            val numberOfCharacters = 5
            val extractedTime = currentTime.takeLast(numberOfCharacters)
            val finalResult =  extractedTime+ trimmedName
           finalResult
        }else trimmedName
    }
}
