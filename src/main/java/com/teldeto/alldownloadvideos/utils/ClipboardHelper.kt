/*
 * Copies text to the system clipboard and reads text back from it. Copying runs on the caller's
 * thread and silently drops any exception. Reading switches to the injected IO dispatcher, takes
 * the first clip item, coerces it to text and trims it. It then switches to the main dispatcher to
 * pass the result to the callback. The callback gets an empty string when there is no clip, the
 * clip has no items, or any step throws.
 */
package com.teldeto.alldownloadvideos.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.teldeto.alldownloadvideos.R
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class ClipboardHelper @Inject constructor(
    val context: Context,
    val clipboardManager: ClipboardManager,
    val dispatcherIO: CoroutineDispatcher,
    private val mainCoroutineDispatcher: MainCoroutineDispatcher
) {
    fun copyText(text: String, showToast: Boolean) {
        try {
            val clip = ClipData.newPlainText("ALlVideoDownloader", text)
            clipboardManager.setPrimaryClip(clip)
            if (showToast) {
                MediaUtils.showCustomToast(context, R.string.copied_to_clipboard)
            }
        } catch (e: Exception) {
        }
    }

    suspend fun pasteCopiedTextCallBack(pasteTextCallback: (String) -> Unit) {
        withContext(dispatcherIO) {
            try {
                val str: String
                val clipboardData: ClipData? = clipboardManager.primaryClip

                str = if (clipboardData != null) {
                    try {
                        if (clipboardData.itemCount > 0) {
                            clipboardData.getItemAt(0)?.coerceToText(context)?.toString()?.trim()
                                .orEmpty()
                        } else ""
                    } catch (e: Exception) {
                        ""
                    }
                } else ""

                // If coercion yields the literal text "null", it is treated the same as an empty
                // clip, so the callback receives "" instead.
                val finalText = if (str == "null") "" else str

                withContext(mainCoroutineDispatcher) {
                    pasteTextCallback(finalText.trim())
                }
            } catch (e: Exception) {
                withContext(mainCoroutineDispatcher) {
                    pasteTextCallback("")
                }
            }
        }
    }
}
