/*
 * Fills the parsing sheet for one video: it picks the request, then on the main thread loads its
 * thumbnail, shows device storage use, the title and the selected file size, and gives the
 * qualities to the adapter. The pendingRequest field it sets is what later code reads as the
 * current choice. When it is null, the dialog is dismissed and the request rows are hidden.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teldeto.alldownloadvideos.utils.AppState
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.VideoModel

internal suspend fun VideosParsingSheetHelper.submitDataLambda(
    activity: Activity,
    next: VideoModel?
) {
    Log.d("cvv", "submitData: " + videosListManager.videosState.value.size)
    // A null argument falls back to the first video in the list manager's state; an empty list
    // leaves pendingRequest null.
    pendingRequest = next ?: videosListManager.videosState.value.getOrNull(0)

    // The view and image updates below must run on the main thread, while the caller launches this
    // on IO.
    withContext(Dispatchers.Main) {
        val binding = sheetBinding
        binding?.let { binding ->

            requestManager
                .asDrawable()
                .load(pendingRequest?.thumbnail)
                .centerCrop()
                .into(binding.thumbnail)
            val path: String = if ("".isBlank()) {
                Environment.getExternalStorageDirectory().path
            } else {
                ""
            }

            // Usando StatFs per ottenere lo spazio disponibile
            val statFs = StatFs(path)
            // StatFs reports counts in blocks, and bytes are blocks times block size: for example,
            // 1,000,000 available blocks of 4096 bytes give 4,096,000,000 bytes, shown as 3.81 GB.
            val blockSize = statFs.blockSizeLong
            val totalBlocks = statFs.blockCountLong
            val availableBlocks = statFs.availableBlocksLong

            // Calcolando lo spazio in byte
            val totalBytes = totalBlocks * blockSize
            val availableBytes = availableBlocks * blockSize

            // Creazione della stringa con Locale specificato
            val availableGB = availableBytes / (1024.0 * 1024.0 * 1024.0)
            val totalGB = totalBytes / (1024.0 * 1024.0 * 1024.0)
            val storageText = String.format(
                Locale.US,
                "%.2f GB / %.1f GB",
                availableGB,
                totalGB
            )

            // Calcolando la percentuale di spazio utilizzato
            val usedBytes = totalBytes - availableBytes
            // A total of zero gives NaN here, which toInt turns into 0 for the progress bar.
            val usedPercentage = (usedBytes.toDouble() / totalBytes.toDouble()) * 100

            // Impostando la percentuale come avanzamento (progress)
            binding.storageProgress.progress = usedPercentage.toInt()

            binding.storageText.text = storageText
            if (pendingRequest == null) dismissDialog()
            binding.storageRow.visibility =
                if (pendingRequest == null) View.GONE else View.VISIBLE
            AppState.setVisibilityFlag(binding.selectedInfo, pendingRequest != null)

            Log.d("cvv", "submitData: " + next?.qualities.toString())
            pendingRequest?.let { req ->

                val formats=req.qualities
                // Size comes from the first quality marked selected; with none, 0 hides the size
                // text.
                val size = formats.firstOrNull { fi -> fi.selected == true }?.size ?: 0L
                binding.fileSizeText.visibility = if (size > 0L) View.VISIBLE else View.GONE
                binding.fileSizeText.text =
                    Formatter.formatFileSize(activity, size)
                binding.titleText.text = req.title.sanitizeFileName()


                // With two or more qualities, the sheet is set to wrap its content, skip the
                // collapsed state and open expanded so the list is fully visible; a single quality
                // leaves the sheet as it was.
                if (formats.size >= 2)
                    bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                        ?.let {
                            val behavior = BottomSheetBehavior.from(it)
                            val layoutParams = it.layoutParams
                            layoutParams.height =
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            it.layoutParams = layoutParams
                            behavior.skipCollapsed = true
                            behavior.state =
                                BottomSheetBehavior.STATE_EXPANDED
                        }

                videosAdapter?.submitList(req.qualities)

            }


        }
    }
}
