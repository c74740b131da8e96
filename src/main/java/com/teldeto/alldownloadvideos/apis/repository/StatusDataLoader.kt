/*
 * Builds the list of Video2 status items for one app type and publishes it into writeFlow. On
 * Android 11 and later it lists the children of a document tree URI chosen by type and reads each
 * document's name and modified time. On older versions it reads a status folder directly from
 * external storage, trying the Android/media path first and a root-level path second. In both
 * branches ".nomedia" entries are skipped, and each item is marked as saved when a copy with a
 * type prefix already exists in AppState.currentTitle. Exceptions are printed, and whatever list
 * was built so far is still published.
 */
package com.teldeto.alldownloadvideos.apis.repository

import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.util.Log
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.Video2
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

class StatusDataLoader(private val repository: FetchDataRepository, private val appType: Int, private val writeFlow: MutableStateFlow<DataModel>) {
    /**
     * Runs as StatusDataLoader(...)(), which is how FetchDataRepository.loadData calls it.
     */
    suspend operator fun invoke() {
        val videoList = ArrayList<Video2>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val contentResolver = repository.context.getContentResolver()

                // Types 9, 10 and 11 pick separate tree URIs. Any other number falls back to the
                // business URI, the same as type 10.
                val targetUri = when (appType) {
                    9 -> AppState.WHATSAPP_STATUS_URI
                    10 -> AppState.WHATSAPP_BUSINESS_STATUS_URI
                    11 -> AppState.GB_WHATSAPP_STATUS_URI
                    else -> AppState.WHATSAPP_BUSINESS_STATUS_URI
                }

                // The children URI is built from the tree URI and its own document id. The query
                // projects only the document id column, which is read at index 0 below.
                val childDocumentsUri = DocumentsContract.buildChildDocumentsUriUsingTree(targetUri, DocumentsContract.getDocumentId(targetUri))
                val childCursor = contentResolver.query(childDocumentsUri, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID), null, null, null)

                // use closes the cursor when the loop ends. For an empty cursor isAfterLast is
                // already true, so the loop never runs and the list stays empty.
                if (childCursor != null) childCursor.use {
                    var videoIdCounter = 0
                    childCursor.moveToFirst()
                    while (!childCursor.isAfterLast) {
                        val fileUri = DocumentsContract.buildDocumentUriUsingTree(targetUri, childCursor.getString(0))
                        Log.d("cvv", "getStatusData:$fileUri")
                        val uriString = fileUri.toString()

                        // This branch also skips names ending in ".nomedia.ace"; the older branch
                        // skips only ".nomedia".
                        if (!uriString.endsWith(".nomedia") && !uriString.endsWith(".nomedia.ace")) {
                            // The callback runs synchronously before the next row. If the metadata
                            // query finds no row, the item gets an empty name and 0 millis. Ids
                            // count only added items, so they stay consecutive from 0 despite
                            // skipped entries.
                            FetchDataRepository.queryDisplayNameAndModified(repository, contentResolver, fileUri) { fileName, millis ->
                                val savedName = when (appType) {
                                    9 -> "WA_$fileName"
                                    10 -> "B_WA_$fileName"
                                    11 -> "GB_WA_$fileName"
                                    else -> "B_WA_$fileName"
                                }
                                // The saved flag is true when a copy with the type prefix, e.g.
                                // "WA_" + name for type 9, already exists in AppState.currentTitle.
                                val newVideoItem = Video2(
                                    videoIdCounter.toString(), fileName, "", "", "", "",
                                    fileUri, fileUri, "", "", File(AppState.currentTitle, savedName).exists(), millis, 0L
                                )
                                videoList.add(newVideoItem)
                                videoIdCounter++
                            }
                        }
                        childCursor.moveToNext()
                    }
                    // Sorting happens after ids are assigned, so ids follow cursor order while the
                    // list is ordered newest first.
                    videoList.sortWith(compareByDescending { it.modifiedMillis })
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            // On older versions the folder is read directly from external storage.
            val rootPath = Environment.getExternalStorageDirectory().getAbsolutePath().toString()
            var mediaFolderPath = when (appType) {
                9 -> rootPath + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
                10 -> rootPath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
                11 -> rootPath + "/Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses"
                else -> rootPath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
            }

            var mediaFolder = File(mediaFolderPath)
            var folderExists = mediaFolder.exists()

            // If the Android/media folder is absent, the root-level location for the same type is
            // tried instead.
            if (!folderExists) {
                mediaFolderPath = when (appType) {
                    9 -> rootPath + "/WhatsApp/Media/.Statuses"
                    10 -> rootPath + "/WhatsApp Business/Media/.Statuses"
                    11 -> rootPath + "/GBWhatsApp/Media/.Statuses"
                    else -> rootPath + "/WhatsApp Business/Media/.Statuses"
                }
                mediaFolder = File(mediaFolderPath)
                folderExists = mediaFolder.exists()
            }

            if (folderExists) {
                // listFiles returns null when the path is not a readable directory, and then the
                // list stays empty.
                val statusFiles = mediaFolder.listFiles()
                if (statusFiles != null) {
                    try {
                        // The files are sorted newest first before ids are assigned, so ids follow
                        // that order here. This branch stores 0L for modified millis and fills the
                        // absolute path, unlike the document branch.
                        java.util.Arrays.sort(statusFiles, compareByDescending<File> { it.lastModified() })
                        val currentAppType = appType
                        val fileCount = statusFiles.size
                        var videoIdCounter = 0

                        for (i in 0 until fileCount) {
                            val statusFile = statusFiles[i]
                            // Directories are skipped and do not use up an id.
                            if (!statusFile.isDirectory()) {
                                val fileUri = Uri.fromFile(statusFile)
                                val uriString = fileUri.toString()
                                if (!uriString.endsWith(".nomedia")) {
                                    val savedDirPath = AppState.currentTitle
                                    val isSaved = when (currentAppType) {
                                        9 -> File(savedDirPath, "WA_" + statusFile.name).exists()
                                        10 -> File(savedDirPath, "B_WA_" + statusFile.name).exists()
                                        11 -> File(savedDirPath, "GB_WA_" + statusFile.name).exists()
                                        else -> File(savedDirPath, "B_WA_" + statusFile.name).exists()
                                    }

                                    videoList.add(
                                        Video2(
                                            videoIdCounter.toString(), statusFile.name, "", "", "",
                                            statusFile.absolutePath, fileUri, fileUri, "", "", isSaved, 0L, 0L
                                        )
                                    )
                                    videoIdCounter++
                                }
                            }
                        }
                    } catch (ex2: Exception) {
                        ex2.printStackTrace()
                    }
                }
            }
        }

        // Compare-and-set retry: read the current value, build a copy with the new list and false
        // as its first two constructor values, and retry if another writer changed the flow in
        // between. Other DataModel properties keep their current values.
        var currentFlowState: DataModel
        do {
            currentFlowState = writeFlow.value
        } while (!writeFlow.compareAndSet(currentFlowState, currentFlowState.copy(videoList, false)))
    }
}
