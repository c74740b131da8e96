/*
 * Packs twelve one-argument actions into one Function1 whose case value, fixed at construction,
 * selects the body invoke runs. Cases 1 and 9 use the InProgressVideoDelegate passed in: case 1
 * deletes every incognito tab row, and case 9 reads workspec rows with state 0 and content URI
 * triggers into WorkSpecRecord objects, decoding stored integers and blobs through
 * WorkSpecConverters and grouping nine constraint values into an f_2 before each record is built.
 * Each prepared statement is closed in finally. The remaining cases cast and forward the argument,
 * narrow a coroutine context element by type, or wrap the first serializer of a list.
 */
package androidx.compose.ui.text

import androidx.room.util.j_2
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.work.f_2
import db.InProgressVideoDelegate
import httpclient.HttpEngineClient
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.cio.ConnectionOptions
import io.ktor.network.sockets.SocketOptions
import io.ktor.network.sockets.UDPSocketBuilder
import io.ktor.utils.io.LookAheadSuspendSession
import kotlin.coroutines.CoroutineContext
import kotlinx.io.Source
import kotlinx.serialization.KSerializer
import workspec.WorkSpecConverters
import workspec.WorkSpecRecord

/**
 * Case values 0 to 10 have their own branch and any other value runs the else branch; branches
 * that cast fail with ClassCastException when the argument has the wrong type.
 */
class WorkDatabaseFunction(val case: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (case) {
            // Delegates to the saver lambda in SaversKt
            0 -> C(p1)

            1 -> {
                val db = p1 as InProgressVideoDelegate
                // Removes only rows with isIncognitoTab equal to 1; rows with 0 stay, which are
                // the rows case 3 of OpenedTabsQueryFunction reads.
                val query = "Delete from tbl_opened_tabs_queue where isIncognitoTab == 1"
                val stmt = db.prepare(query)
                try {
                    // One step runs the DELETE; its Boolean result is ignored because a DELETE
                    // yields no rows.
                    stmt.step()
                } finally {
                    stmt.close()
                }
                // Returns Unit whether zero or many rows were deleted; the count is not reported.
                Unit
            }

            // Cases 2 to 8 only cast and forward, returning whatever the called helper returns.
            2 -> OkHttpConfig.a(p1 as HttpEngineClient.Builder)

            3 -> io.ktor.client.plugins.websocket.p(p1 as HttpRequestBuilder)

            4 -> io.ktor.client.request.n(p1 as HttpRequestBuilder)

            5 -> io.ktor.http.a(p1 as URLBuilder)

            6 -> ConnectionOptions.b(p1 as Pair<*, *>)

            7 -> UDPSocketBuilder.c(p1 as SocketOptions.UDPSocketOptions)

            8 -> LookAheadSuspendSession.a(p1 as Source)

            9 -> {
                val db = p1 as InProgressVideoDelegate
                // Selects rows with state 0 whose schedule_requested_at is still -1 and whose
                // content_uri_triggers is non-empty, oldest last_enqueue_time first; a NULL
                // triggers column is excluded too, since LENGTH(NULL) <> 0 is not true in SQL.
                val sql =
                    "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time"
                val stmt = db.prepare(sql)
                try {
                    // All 33 column indices are computed once here, before any row is read, and
                    // reused for every row.
                    val _columnIndexOfId = j_2.k(stmt, "id")
                    val _columnIndexOfState = j_2.k(stmt, "state")
                    val _columnIndexOfWorkerClassName = j_2.k(stmt, "worker_class_name")
                    val _columnIndexOfInputMergerClassName =
                        j_2.k(stmt, "input_merger_class_name")
                    val _columnIndexOfInput = j_2.k(stmt, "input")
                    val _columnIndexOfOutput = j_2.k(stmt, "output")
                    val _columnIndexOfInitialDelay = j_2.k(stmt, "initial_delay")
                    val _columnIndexOfIntervalDuration = j_2.k(stmt, "interval_duration")
                    val _columnIndexOfFlexDuration = j_2.k(stmt, "flex_duration")
                    val _columnIndexOfRunAttemptCount = j_2.k(stmt, "run_attempt_count")
                    val _columnIndexOfBackoffPolicy = j_2.k(stmt, "backoff_policy")
                    val _columnIndexOfBackoffDelayDuration =
                        j_2.k(stmt, "backoff_delay_duration")
                    val _columnIndexOfLastEnqueueTime = j_2.k(stmt, "last_enqueue_time")
                    val _columnIndexOfMinimumRetentionDuration =
                        j_2.k(stmt, "minimum_retention_duration")
                    val _columnIndexOfScheduleRequestedAt = j_2.k(stmt, "schedule_requested_at")
                    val _columnIndexOfRunInForeground = j_2.k(stmt, "run_in_foreground")
                    val _columnIndexOfOutOfQuotaPolicy = j_2.k(stmt, "out_of_quota_policy")
                    val _columnIndexOfPeriodCount = j_2.k(stmt, "period_count")
                    val _columnIndexOfGeneration = j_2.k(stmt, "generation")
                    val _columnIndexOfNextScheduleTimeOverride =
                        j_2.k(stmt, "next_schedule_time_override")
                    val _columnIndexOfNextScheduleTimeOverrideGeneration =
                        j_2.k(stmt, "next_schedule_time_override_generation")
                    val _columnIndexOfStopReason = j_2.k(stmt, "stop_reason")
                    val _columnIndexOfTraceTag = j_2.k(stmt, "trace_tag")
                    val _columnIndexOfBackoffOnSystemInterruptions =
                        j_2.k(stmt, "backoff_on_system_interruptions")
                    val _columnIndexOfRequiredNetworkType =
                        j_2.k(stmt, "required_network_type")
                    val _columnIndexOfRequiredNetworkRequest =
                        j_2.k(stmt, "required_network_request")
                    val _columnIndexOfRequiresCharging = j_2.k(stmt, "requires_charging")
                    val _columnIndexOfRequiresDeviceIdle = j_2.k(stmt, "requires_device_idle")
                    val _columnIndexOfRequiresBatteryNotLow =
                        j_2.k(stmt, "requires_battery_not_low")
                    val _columnIndexOfRequiresStorageNotLow =
                        j_2.k(stmt, "requires_storage_not_low")
                    val _columnIndexOfTriggerContentUpdateDelay =
                        j_2.k(stmt, "trigger_content_update_delay")
                    val _columnIndexOfTriggerMaxContentDelay =
                        j_2.k(stmt, "trigger_max_content_delay")
                    val _columnIndexOfContentUriTriggers =
                        j_2.k(stmt, "content_uri_triggers")
                    // Rows are appended in query order, so the list keeps the last_enqueue_time
                    // ordering.
                    val _result = ArrayList<WorkSpecRecord>()
                    while (stmt.step()) {
                        val _item: WorkSpecRecord
                        val _tmpId: String
                        _tmpId = stmt.getText(_columnIndexOfId)
                        val _tmpState: androidx.work.f0_2
                        // State is stored as an integer and mapped back through
                        // WorkSpecConverters.toState; network type, backoff policy and
                        // out-of-quota policy below are decoded the same way.
                        _tmpState = WorkSpecConverters.toState(
                            stmt.getLong(_columnIndexOfState).toInt()
                        )
                        val _tmpWorkerClassName: String
                        _tmpWorkerClassName = stmt.getText(_columnIndexOfWorkerClassName)
                        val _tmpInputMergerClassName: String
                        _tmpInputMergerClassName =
                            stmt.getText(_columnIndexOfInputMergerClassName)
                        val _tmpInput: androidx.work.g_2
                        val _tmp: ByteArray
                        // Input and output are stored as blobs and go through the same decoder,
                        // one call per column.
                        _tmp = stmt.getBlob(_columnIndexOfInput)
                        _tmpInput = androidx.work.g_2.b_2.a(_tmp)
                        val _tmpOutput: androidx.work.g_2
                        val _tmp_1: ByteArray
                        _tmp_1 = stmt.getBlob(_columnIndexOfOutput)
                        _tmpOutput = androidx.work.g_2.b_2.a(_tmp_1)
                        val _tmpInitialDelay: Long
                        _tmpInitialDelay = stmt.getLong(_columnIndexOfInitialDelay)
                        val _tmpIntervalDuration: Long
                        _tmpIntervalDuration = stmt.getLong(_columnIndexOfIntervalDuration)
                        val _tmpFlexDuration: Long
                        _tmpFlexDuration = stmt.getLong(_columnIndexOfFlexDuration)
                        // The nine constraint values are read into locals first and combined into
                        // the f_2 only after all of them are read.
                        val _tmpConstraints: f_2
                        val _tmpRequiredNetworkRequest: androidx.work.impl.utils.h_2
                        val _tmp_2: ByteArray
                        _tmp_2 = stmt.getBlob(_columnIndexOfRequiredNetworkRequest)
                        _tmpRequiredNetworkRequest = WorkSpecConverters.toNetworkRequest(_tmp_2)
                        val _tmpRequiredNetworkType: androidx.work.w
                        _tmpRequiredNetworkType = WorkSpecConverters.toNetworkType(
                            stmt.getLong(_columnIndexOfRequiredNetworkType).toInt()
                        )
                        val _tmpRequiresCharging: Boolean
                        val _tmp_3: Int
                        _tmp_3 = stmt.getLong(_columnIndexOfRequiresCharging).toInt()
                        // Integer flags become Booleans by comparing with 0, so any non-zero
                        // stored value, 2 for example, reads as true and only 0 reads as false.
                        _tmpRequiresCharging = _tmp_3 != 0
                        val _tmpRequiresDeviceIdle: Boolean
                        val _tmp_4: Int
                        _tmp_4 = stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt()
                        _tmpRequiresDeviceIdle = _tmp_4 != 0
                        val _tmpRequiresBatteryNotLow: Boolean
                        val _tmp_5: Int
                        _tmp_5 = stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt()
                        _tmpRequiresBatteryNotLow = _tmp_5 != 0
                        val _tmpRequiresStorageNotLow: Boolean
                        val _tmp_6: Int
                        _tmp_6 = stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt()
                        _tmpRequiresStorageNotLow = _tmp_6 != 0
                        val _tmpTriggerContentUpdateDelay: Long
                        _tmpTriggerContentUpdateDelay =
                            stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay: Long
                        _tmpTriggerMaxContentDelay =
                            stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                        val _tmp_7: ByteArray
                        _tmp_7 = stmt.getBlob(_columnIndexOfContentUriTriggers)
                        // The triggers blob is decoded here; the WHERE clause has already excluded
                        // rows where it is empty.
                        val _tmpContentUriTriggers = WorkSpecConverters.toContentUriTriggers(_tmp_7)
                        val _tmpRunAttemptCount: Int
                        // Counts, generations and the stop reason are stored as Long and narrowed
                        // to Int with toInt.
                        _tmpRunAttemptCount = stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
                        val _tmpBackoffPolicy: androidx.work.a_2
                        _tmpBackoffPolicy = WorkSpecConverters.toBackoffPolicy(
                            stmt.getLong(_columnIndexOfBackoffPolicy).toInt()
                        )
                        val _tmpBackoffDelayDuration: Long
                        _tmpBackoffDelayDuration =
                            stmt.getLong(_columnIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime: Long
                        _tmpLastEnqueueTime = stmt.getLong(_columnIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration: Long
                        _tmpMinimumRetentionDuration =
                            stmt.getLong(_columnIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: Long
                        _tmpScheduleRequestedAt = stmt.getLong(_columnIndexOfScheduleRequestedAt)
                        val _tmpRunInForeground: Boolean
                        val _tmp_8: Int
                        _tmp_8 = stmt.getLong(_columnIndexOfRunInForeground).toInt()
                        _tmpRunInForeground = _tmp_8 != 0
                        val _tmpOutOfQuotaPolicy: androidx.work.e0_2
                        _tmpOutOfQuotaPolicy = WorkSpecConverters.toOutOfQuotaPolicy(
                            stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt()
                        )
                        val _tmpPeriodCount: Int
                        _tmpPeriodCount = stmt.getLong(_columnIndexOfPeriodCount).toInt()
                        val _tmpGeneration: Int
                        _tmpGeneration = stmt.getLong(_columnIndexOfGeneration).toInt()
                        val _tmpNextScheduleTimeOverride: Long
                        _tmpNextScheduleTimeOverride =
                            stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: Int
                        _tmpNextScheduleTimeOverrideGeneration =
                            stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason: Int
                        _tmpStopReason = stmt.getLong(_columnIndexOfStopReason).toInt()
                        val _tmpTraceTag: String?
                        if (stmt.isNull(_columnIndexOfTraceTag)) {
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = stmt.getText(_columnIndexOfTraceTag)
                        }
                        val _tmpBackoffOnSystemInterruptions: Boolean?
                        val _tmp_9: Int?
                        if (stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                        }
                        val _tmp_10: Boolean?
                        if (_tmp_9 == null) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _tmp_9 != 0
                        }
                        _tmpBackoffOnSystemInterruptions = _tmp_10
                        // Arguments are positional and several share the Boolean type, so their
                        // order must follow the f_2 constructor exactly or flags would be silently
                        // swapped.
                        _tmpConstraints = f_2(
                            _tmpRequiredNetworkRequest,
                            _tmpRequiredNetworkType,
                            _tmpRequiresCharging,
                            _tmpRequiresDeviceIdle,
                            _tmpRequiresBatteryNotLow,
                            _tmpRequiresStorageNotLow,
                            _tmpTriggerContentUpdateDelay,
                            _tmpTriggerMaxContentDelay,
                            _tmpContentUriTriggers
                        )
                        // All 25 values go in by position in constructor order, with the
                        // constraints object between flex duration and run attempt count.
                        _item = WorkSpecRecord(
                            _tmpId,
                            _tmpState,
                            _tmpWorkerClassName,
                            _tmpInputMergerClassName,
                            _tmpInput,
                            _tmpOutput,
                            _tmpInitialDelay,
                            _tmpIntervalDuration,
                            _tmpFlexDuration,
                            _tmpConstraints,
                            _tmpRunAttemptCount,
                            _tmpBackoffPolicy,
                            _tmpBackoffDelayDuration,
                            _tmpLastEnqueueTime,
                            _tmpMinimumRetentionDuration,
                            _tmpScheduleRequestedAt,
                            _tmpRunInForeground,
                            _tmpOutOfQuotaPolicy,
                            _tmpPeriodCount,
                            _tmpGeneration,
                            _tmpNextScheduleTimeOverride,
                            _tmpNextScheduleTimeOverrideGeneration,
                            _tmpStopReason,
                            _tmpTraceTag,
                            _tmpBackoffOnSystemInterruptions
                        )
                        _result.add(_item)
                    }
                    // An empty result set yields an empty list, never null.
                    _result
                } finally {
                    // The statement is closed even if a converter throws while a row is decoded.
                    stmt.close()
                }
            }


            10 -> {
                // The nullable cast lets a null argument through; the safe cast below then returns
                // null for it, as for any element of another type.
                val element = p1 as CoroutineContext.Element?

                // Yields the element only when it is a dispatcher
                element as? kotlinx.coroutines.b0
            }

            else -> {
                // Also reached by any case value above 10 or below 0. first() throws
                // NoSuchElementException on an empty list; only the first serializer is used and
                // any others are ignored.
                val argSerializers = p1 as List<*>
                @Suppress("UNCHECKED_CAST")
                SparseArraySerializer(
                    argSerializers.first() as KSerializer<Any?>
                )
            }
        }
    }
}
