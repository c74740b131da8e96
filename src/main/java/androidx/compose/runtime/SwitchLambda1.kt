/*
 * Function1 that runs one of seven bodies chosen by kind. Kinds 0, 1, 3 and 5 cast the captured
 * target and the argument and forward them to a static helper. Kind 2 reacts to a Boolean by
 * possibly showing a native ad. Kind 4 and any other unmatched kind receive a p4.a_2 connection,
 * run a fixed SQL query and return the rows as a list. Both close the statement in a finally
 * block.
 */
package androidx.compose.runtime

import ads.nativead.AdSize2
import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB
import com.teldeto.alldownloadvideos.ui.activities.MultiActionFunction
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderActivity
import download.db.InProgressVideoDaoImpl
import io.ktor.client.plugins.observer.DelegatedCallKt
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel

/** Single-argument lambda whose body is selected by [kind]. */
class SwitchLambda1(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> MovableContentState.a(this.target as MovableContentState, it as MovableContentStateReference)
            1 -> SnapshotMutableLongStateImpl.a(this.target as SnapshotMutableLongStateImpl, it as Long)
            2 -> {
                val activity = this.target as PrivateFolderActivity
                // The ad is only shown when the argument is false; true leaves the screen
                // unchanged.
                if (!(it as Boolean)) {
                    BaseNativeSingleActivity.showNativeAd(activity, "NATIVE_KEY_FOR_PF_FALLBACK", true, activity.binding.adContainer, AdSize2.NATIVE_MEDIUM, "pf", MultiActionFunction(activity, 0), 32)
                }
                Unit
            }
            3 -> DelegatedCallKt.a(this.target as ByteReadChannel, it as HttpResponse)
            4 -> {
                val prerequisiteId = this.target as String
                val connection = it as p4.a_2
                // Returns the work_spec_id of every dependency row whose prerequisite_id equals
                // the captured string; no match yields an empty list, not null.
                val statement: p4.c_2 = connection.J0("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
                val workSpecIds = ArrayList<String>()
                try {
                    statement.G(1, prerequisiteId)
                    while (statement.E0()) {
                        workSpecIds.add(statement.t0(0))
                    }
                } finally {
                    statement.close()
                }
                workSpecIds
            }
            5 -> kotlin.collections.a_2.a(this.target as kotlin.collections.a_2, it)
            else -> {
                val dao = this.target as InProgressVideoDaoImpl
                val connection = it as p4.a_2
                // Rows come back with the highest downloadId first, e.g. ids 7, 5, 2; an empty
                // table returns an empty list.
                val statement: p4.c_2 = connection.J0("SELECT * FROM InProgressVideoDB  ORDER BY downloadId DESC")
                val videos = ArrayList<InProgressVideoDB>()
                try {
                    // Each column index is resolved once from its column name before the loop and
                    // reused for every row.
                    val downloadIdIndex: Int = androidx.room.util.j_2.k(statement, "downloadId")
                    val urlIndex: Int = androidx.room.util.j_2.k(statement, "url")
                    val thumbIndex: Int = androidx.room.util.j_2.k(statement, "thumb")
                    val fileNameIndex: Int = androidx.room.util.j_2.k(statement, "fileName")
                    val destinationDirectoryIndex: Int = androidx.room.util.j_2.k(statement, "destinationDirectory")
                    val mimeTypeIndex: Int = androidx.room.util.j_2.k(statement, "mimeType")
                    val headersIndex: Int = androidx.room.util.j_2.k(statement, "headers")
                    val showNotificationIndex: Int = androidx.room.util.j_2.k(statement, "showNotification")
                    val supportChunksIndex: Int = androidx.room.util.j_2.k(statement, "supportChunks")
                    val statusIndex: Int = androidx.room.util.j_2.k(statement, "status")
                    val downloadedSizeIndex: Int = androidx.room.util.j_2.k(statement, "downloadedSize")
                    val totalSizeIndex: Int = androidx.room.util.j_2.k(statement, "totalSize")
                    while (statement.E0()) {
                        val downloadId: Long = statement.getLong(downloadIdIndex)
                        val url: String = statement.t0(urlIndex)
                        val thumb: String = statement.t0(thumbIndex)
                        val fileName: String = statement.t0(fileNameIndex)
                        val destinationDirectory: String = statement.t0(destinationDirectoryIndex)
                        val mimeType: String = statement.t0(mimeTypeIndex)
                        val headersJson: String?
                        if (statement.isNull(headersIndex)) {
                            headersJson = null
                        } else {
                            headersJson = statement.t0(headersIndex)
                        }

                        // If the converter returns null for a row, the read stops with
                        // IllegalStateException. The finally block still closes the statement, and
                        // no partial list is returned.
                        val headers: Map<String, String> = dao.headersConverter.fromString(headersJson)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
                        // Integer flags become Booleans by comparing with zero: 1 gives true, 0
                        // gives false.
                        val showNotification: Boolean = statement.getLong(showNotificationIndex).toInt() != 0
                        val supportChunks: Boolean = statement.getLong(supportChunksIndex).toInt() != 0
                        val status: String = statement.t0(statusIndex)
                        val downloadedSize: Long = statement.getLong(downloadedSizeIndex)
                        val totalSize: Long = statement.getLong(totalSizeIndex)
                        videos.add(
                        InProgressVideoDB(
                        downloadId,
                        url,
                        thumb,
                        fileName,
                        destinationDirectory,
                        mimeType,
                        headers,
                        showNotification,
                        supportChunks,
                        status,
                        downloadedSize,
                        totalSize
                        )
                        )
                    }
                } finally {
                    statement.close()
                }

                videos
            }
        }
    }

}
