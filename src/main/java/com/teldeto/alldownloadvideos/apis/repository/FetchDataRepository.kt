/*
 * Holds one MutableStateFlow of DataModel for each numeric content type and exposes a read-only
 * view of each. Writers get a flow from getDataFlowByType and readers from getReadOnlyFlowByType;
 * both map the same numbers, so a value set through one shows up through the other. The load
 * functions build a task object with this repository and invoke it at once. The companion helpers
 * format timestamps, read a document's name and modified time, and test whether a file lies under
 * the app's own storage.
 */
package com.teldeto.alldownloadvideos.apis.repository

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.SearchEngineManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class FetchDataRepository @Inject constructor(
    val context: Context,
    val scope: CoroutineScope,
    mainCoroutineDispatcher: MainCoroutineDispatcher,
    listProvider: SearchEngineManager,
    pref: AppPreferences
) {

    val type3Flow = MutableStateFlow(DataModel())
    val type3State = type3Flow.asStateFlow()

    val type2Flow = MutableStateFlow(DataModel())
    val type2State = type2Flow.asStateFlow()

    val type4Flow = MutableStateFlow(DataModel())
    val type4State = type4Flow.asStateFlow()

    val defaultFlow = MutableStateFlow(DataModel())
    val defaultState = defaultFlow.asStateFlow()

    val privateVideosState = MutableStateFlow(DataModel())
    val type7State = privateVideosState.asStateFlow()

    val privateMusicState = MutableStateFlow(DataModel())
    val type6State = privateMusicState.asStateFlow()

    val privateImagesState = MutableStateFlow(DataModel())
    val type8State = privateImagesState.asStateFlow()

    val type10Flow = MutableStateFlow(DataModel())
    val type10State = type10Flow.asStateFlow()

    val type9Flow = MutableStateFlow(DataModel())
    val type9State = type9Flow.asStateFlow()

    val type11Flow = MutableStateFlow(DataModel())
    val type11State = type11Flow.asStateFlow()

    /**
     * Types 2 to 4 and 6 to 11 each have their own flow. Any other number, such as 1, 5 or a
     * negative, shares defaultState. Types 6, 7 and 8 read privateMusicState, privateVideosState
     * and privateImagesState, matching getDataFlowByType.
     */
    fun getReadOnlyFlowByType(type: Int): StateFlow<DataModel> {
        return when (type) {
            2 -> type2State
            3 -> type3State
            4 -> type4State
            6 -> type6State
            7 -> type7State
            8 -> type8State
            9 -> type9State
            10 -> type10State
            11 -> type11State
            else -> defaultState
        }
    }

    /**
     * Must map the same numbers as getReadOnlyFlowByType so writers and readers reach the same flow.
     */
    fun getDataFlowByType(type: Int): MutableStateFlow<DataModel> {
        return when (type) {
            2 -> type2Flow
            3 -> type3Flow
            4 -> type4Flow
            6 -> privateMusicState
            7 -> privateVideosState
            8 -> privateImagesState
            9 -> type9Flow
            10 -> type10Flow
            11 -> type11Flow
            else -> defaultFlow
        }
    }

    /**
     * Each call creates a fresh task and runs its invoke operator, so no task state carries over
     * between loads.
     */
    suspend fun loadPrivateVideos() = FetchPrivateVideosTask(this)()

    suspend fun loadPrivateMusic() = FetchPrivateMusicTask(this)()

    suspend fun loadPrivateImages() = FetchPrivateImagesTask(this)()

    /**
     * Loads the statuses of one WhatsApp type (9, 10 or 11) into flow.
     */
    suspend fun loadData(type: Int, flow: MutableStateFlow<DataModel>) = StatusDataLoader(this, type, flow)()

    companion object {
        // The seconds value is multiplied by 1000 because Date takes milliseconds. The pattern
        // joins a "dd-MM-yyyy" date and a 12-hour "hh:mm aa" time with '|' so that a single format
        // call yields both parts.
        fun formatDateTime(repo: FetchDataRepository, seconds: Long, callback: (String, String) -> Unit) {
            val formattedDate = SimpleDateFormat("dd-MM-yyyy|hh:mm aa", Locale.getDefault()).format(Date(seconds * 1000))
            val date = String.format(formattedDate, Calendar.getInstance().apply { timeInMillis = seconds }.time)
            // Splitting on '|' passes the date part first and the time with its AM/PM marker
            // second.
            callback(date.split("|")[0], date.split("|")[1])
        }

        fun queryDisplayNameAndModified(
            repo: FetchDataRepository,
            resolver: ContentResolver,
            uri: Uri,
            callback: (String, Long) -> Unit
        ) {
            // A null projection returns all columns, and only the first row is read. A null cursor
            // or zero rows calls back with "" and 0L. If either column is missing,
            // getColumnIndexOrThrow throws, and the finally block still closes the cursor.
            val cursor = resolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst()
                    val displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                    val modified = cursor.getLong(cursor.getColumnIndexOrThrow("last_modified"))
                    callback(displayName, modified)
                } else {
                    callback("", 0L)
                }
            } finally {
                cursor?.close()
            }
        }

        // Returns true when the file's absolute path starts with the internal files directory or
        // the external files directory path. The test is a plain string prefix match. When
        // getExternalFilesDir returns null, the second prefix compared is the text "null".
        fun isInAppStorage(repo: FetchDataRepository, context: Context, file: File): Boolean {
            val externalDir = context.getExternalFilesDir(null)
            val externalPath = externalDir?.absolutePath.toString()
            val filesDirPath = context.getFilesDir().absolutePath
            val filePath = file.absolutePath
            return if (!filePath.startsWith(filesDirPath) && !filePath.startsWith(externalPath)) {
                false
            } else {
                true
            }
        }
    }
}
