/*
 * Routes a single Function1 call to one of twelve branches chosen by id, casting the captured
 * dataClass and p1 for that branch. Ids 0, 1, 4 to 7 and 9, plus the else branch, pass both values
 * straight to static helpers and return their results unchanged. Ids 2 and 3 update screens, and
 * id 11 hands an integer to a handler. Ids 8 and 10 run SQL queries on a DbConnection and build
 * lists from the rows, closing the statement in a finally block. A mismatched pair of id and
 * argument types fails at the first cast.
 */
package androidx.compose.runtime

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import androidx.room.util.j_2
import androidx.work.Data
import banner.setupBanner
import callbacks.IntCallbacks
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB
import com.teldeto.alldownloadvideos.ui.activities.LanguageActivity
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import db.DbConnection
import io.ktor.client.HttpClient
import io.ktor.client.plugins.observer.DelegatedCallKt
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannelOperationsKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import download.db.InProgressVideoDao

/**
 * Both dataClass and id are fixed when the instance is built, so one instance always takes the
 * same branch.
 */
class SwitchLambda(@JvmField val dataClass: Any?, @JvmField val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> SnapshotMutableFloatStateImpl.a(dataClass as SnapshotMutableFloatStateImpl, p1 as Float)
            1 -> PlatformFontVariationSettings_androidKt.a(dataClass as Density, p1 as FontVariation.Setting)
            2 -> {
                val activity = dataClass as LanguageActivity
                // The Boolean is not used, but the cast still rejects an argument of any other
                // type.
                p1 as Boolean
                activity.refreshState()
                Unit
            }

            3 -> {
                val homeFra = (dataClass as HomeFragment)
                val isPurchased = p1 as Boolean

                // The banner is set up only when p1 is false.
                if (isPurchased.not()) {
                    // The binding!! dereference throws NullPointerException if the fragment's
                    // binding is null at call time.
                    setupBanner(
                        fragment = homeFra,
                        keyWordValue = "KEY_FOR_HOME_SCREEN_BANNER",
                        isHdFirst = true,
                        container = homeFra.binding!!.containerLayout,
                        scree = "home")
                }
                Unit
            }

            // Ids 4 to 7 each forward the captured object and the Throwable to a helper and return
            // its result.
            4 -> HttpClient.e(dataClass as HttpClient, p1 as Throwable)
            5 -> DelegatedCallKt.c(dataClass as Function0<*>, p1 as HttpResponse)
            6 -> DefaultClientSSESession.a(dataClass as DefaultClientSSESession, p1 as Throwable)
            7 -> ByteWriteChannelOperationsKt.b(dataClass as ByteChannel, p1 as Throwable)
            8 -> {
                // The string from dataClass is bound into the subquery.
                val id = dataClass as String
                val connection = p1 as DbConnection
                // The subquery collects prerequisite_id values from dependency rows whose
                // work_spec_id equals the bound id, and the outer query returns the output of
                // those workspecs. For example, if B depends on A and C, binding B yields two
                // rows. The query has no ORDER BY, so their order is not fixed.
                val _stmt = connection.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)")
                val _result = ArrayList<Data>()
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, id)
                    // step returns true once per row, so a work item with no prerequisites
                    // produces an empty list.
                    while (_stmt.step()) {
                        val _item: Data
                        val _tmp: ByteArray
                        _tmp = _stmt.getBlob(0)
                        // Each output blob is rebuilt into a Data object by Data.fromByteArray.
                        _item = Data.fromByteArray(_tmp)
                        _result.add(_item)
                    }
                } finally {
                    _stmt.close()
                }
                // The list is returned only after the finally block has closed the statement.
                return _result
            }

            9 -> PolymorphicSerializer.b(dataClass as PolymorphicSerializer<*>, p1 as ClassSerialDescriptorBuilder)
            10 -> {
                val dao = dataClass as InProgressVideoDao
                val connection = p1 as DbConnection
                // The ORDER BY on downloadId DESC returns the highest downloadId first.
                val _stmt = connection.prepare("SELECT * FROM InProgressVideoDB  ORDER BY downloadId DESC ")
                val _result = ArrayList<InProgressVideoDB>()
                try {
                    // Each column index is looked up once by name before the loop, so the reads
                    // below do not depend on the column order of SELECT *.
                    val _columnIndexOfDownloadId: Int =
                        j_2.k(_stmt, "downloadId")
                    val _columnIndexOfUrl: Int = j_2.k(_stmt, "url")
                    val _columnIndexOfThumb: Int = j_2.k(_stmt, "thumb")
                    val _columnIndexOfFileName: Int = j_2.k(_stmt, "fileName")
                    val _columnIndexOfDestinationDirectory: Int =
                        j_2.k(_stmt, "destinationDirectory")
                    val _columnIndexOfMimeType: Int = j_2.k(_stmt, "mimeType")
                    val _columnIndexOfHeaders: Int = j_2.k(_stmt, "headers")
                    val _columnIndexOfShowNotification: Int =
                        j_2.k(_stmt, "showNotification")
                    val _columnIndexOfSupportChunks: Int =
                        j_2.k(_stmt, "supportChunks")
                    val _columnIndexOfStatus: Int = j_2.k(_stmt, "status")
                    val _columnIndexOfDownloadedSize: Int =
                        j_2.k(_stmt, "downloadedSize")
                    val _columnIndexOfTotalSize: Int = j_2.k(_stmt, "totalSize")
                    while (_stmt.step()) {
                        val _item: InProgressVideoDB
                        val _tmpDownloadId: Long
                        _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
                        val _tmpUrl: String
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        val _tmpThumb: String
                        _tmpThumb = _stmt.getText(_columnIndexOfThumb)
                        val _tmpFileName: String
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        val _tmpDestinationDirectory: String
                        _tmpDestinationDirectory = _stmt.getText(_columnIndexOfDestinationDirectory)
                        val _tmpMimeType: String
                        _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                        val _tmpHeaders: Map<String, String>
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfHeaders)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfHeaders)
                        }
                        val _tmpConverted: Map<String, String>? = dao.converters.stringToMap(_tmp)
                        // When the converter returns null, an IllegalStateException ends the whole
                        // read, and the finally block still closes the statement.
                        if (_tmpConverted == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
                        } else {
                            _tmpHeaders = _tmpConverted
                        }
                        val _tmpShowNotification: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfShowNotification).toInt()
                        // The flag is stored as an integer: 0 becomes false, and any other value,
                        // such as 1, becomes true.
                        _tmpShowNotification = _tmp_1 != 0
                        val _tmpSupportChunks: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfSupportChunks).toInt()
                        _tmpSupportChunks = _tmp_2 != 0
                        val _tmpStatus: String
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        val _tmpDownloadedSize: Long
                        _tmpDownloadedSize = _stmt.getLong(_columnIndexOfDownloadedSize)
                        val _tmpTotalSize: Long
                        _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize)
                        // The arguments are positional, so their order must follow the parameter
                        // order of the InProgressVideoDB constructor.
                        _item = InProgressVideoDB(
                            _tmpDownloadId,
                            _tmpUrl,
                            _tmpThumb,
                            _tmpFileName,
                            _tmpDestinationDirectory,
                            _tmpMimeType,
                            _tmpHeaders,
                            _tmpShowNotification,
                            _tmpSupportChunks,
                            _tmpStatus,
                            _tmpDownloadedSize,
                            _tmpTotalSize
                        )
                        _result.add(_item)
                    }
                } finally {
                    _stmt.close()
                }
                return _result
            }

            // p1 is cast to Int?, so a null argument reaches handle unchanged.
            11 -> {
                (dataClass as IntCallbacks.Handler).handle(p1 as Int?)
            }

            else -> PersistentVectorBuilder.a(dataClass as Collection<*>, p1)
        }
    }
}
