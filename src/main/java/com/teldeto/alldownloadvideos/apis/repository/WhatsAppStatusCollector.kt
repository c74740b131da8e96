/*
 * Called once per status entry, it appends a Video2 to the shared results list and numbers it from
 * the shared counter. isSaved records whether a copy already exists in the AppState.currentTitle
 * folder.
 */
package com.teldeto.alldownloadvideos.apis.repository

import android.net.Uri
import android.util.Log
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.Video2
import java.io.File
import kotlin.jvm.internal.Ref

class WhatsAppStatusCollector(private val statusType: Int,private val results: ArrayList<Video2>,private val counter: Ref.IntRef,private val uri: Uri?) :
    (String, Long) -> Unit {
    override fun invoke(name: String, value: Long) {
        Log.d("cvv", "getStatusData:$name")

        val savedFolder = AppState.currentTitle
        // The copy's name depends on statusType: for "a.jpg", 9 gives "WA_a.jpg", 11 gives
        // "GB_WA_a.jpg", and any other value gives "B_WA_a.jpg".
        val savedFileName = when (statusType) {
            9 -> "WA_$name"
            11 -> "GB_WA_$name"
            else -> "B_WA_$name"
        }
        val isSaved = File(savedFolder, savedFileName).exists()
        results.add(
            Video2(
                counter.element++.toString(),
                name, "", "", "",
                uri!!.toString(), uri, uri, "", "",
                isSaved, value, 0L
            )
        )
    }
}
