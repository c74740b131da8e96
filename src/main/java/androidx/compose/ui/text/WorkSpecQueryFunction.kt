/*
 * Gathers ten one-argument actions into one Function1; the case number, set by the primary
 * constructor or forced to 1 by the secondary one, chooses what invoke runs. Case 1 always throws
 * UnsupportedOperationError and case 2 logs a DataStore corruption and returns a fixed value.
 * Cases 7 and 8 query the InProgressVideoDelegate passed in, reading distinct SystemIdInfo ids or
 * up to 200 workspec rows with state 0 into WorkSpecRecord objects, with each statement closed in
 * finally. The rest cast the argument and forward it, or test a character.
 */
package androidx.compose.ui.text

import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.room.util.j_2
import androidx.work.f_2
import db.InProgressVideoDelegate
import errors.UnsupportedOperationError
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import kotlinx.serialization.json.JsonBuilder
import workspec.WorkSpecConverters
import workspec.WorkSpecRecord

/**
 * A caseNum outside 0 to 8 falls to the else branch, which casts the argument to Char.
 */
class WorkSpecQueryFunction(val caseNum: Int) : Function1<Any?, Any?> {

    /**
     * The source argument is ignored; every instance made this way runs case 1 and so throws on
     * each invoke.
     */
    constructor(source: androidx.room.u) : this(1)

    override fun invoke(p1: Any?): Any? {
        return when (caseNum) {
            // Delegates to the saver lambda in SaversKt
            0 -> x(p1)

            1 -> {
                // The cast runs before the throw, so an argument of another type fails with
                // ClassCastException rather than UnsupportedOperationError.
                p1 as androidx.room.b_2

                // Opening from a configuration is not supported
                throw UnsupportedOperationError()
            }

            2 -> {
                val ex = p1 as CorruptionException
                // The exception is logged as a warning and not rethrown; the caller receives
                // com.google.firebase.sessions.settings.i_2.b instead.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
                com.google.firebase.sessions.settings.i_2.b
            }

            // Cases 3 to 6 only cast the argument and return whatever the forwarded helper
            // returns; case 3 calls the same helper as case 5 of OpenedTabsQueryFunction.
            3 -> io.ktor.client.plugins.a(p1 as ClientPluginBuilder<*>)

            4 -> io.ktor.client.request.c(p1 as HttpRequestBuilder)

            5 -> io.ktor.client.request.a(p1 as URLBuilder)

            6 -> io.ktor.serialization.kotlinx.json.a(p1 as JsonBuilder)

            7 -> {
                // Cast the input argument to the database connection
                val database = p1 as InProgressVideoDelegate

                // Execute a query to get the distinct work_spec_id values from SystemIdInfo
                val statement = database.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")

                try {
                    // Each step adds one id from column 0, the only selected column; DISTINCT
                    // means no id is added twice, and no rows give an empty list.
                    val tempList = mutableListOf<String>()


                    while (statement.step()) {

                        val _item: String
                        _item = statement.getText(0)
                        tempList.add(_item)
                    }

                    tempList


                } finally {

                    // Closed in finally so an error while reading text still releases the
                    // statement.
                    statement.close()
                }
            }


            8 -> {
                val db = p1 as InProgressVideoDelegate
                // Rows with state 0 come oldest last_enqueue_time first; the single ? placeholder
                // holds the row limit.
                val sql = "SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?"
                val _statement = db.prepare(sql)
                try {
                    val _argIndex = 1
                    // The limit is bound to 200 at placeholder index 1, so at most 200 records
                    // come back even when more rows match.
                    _statement.bindLong(_argIndex, 200L)
                    // Column indices are computed once per call, before any row is read; the row
                    // decoding below follows the same steps as case 9 of WorkDatabaseFunction.
                    val _columnIndexOfId = j_2.k(_statement, "id")
                    val _columnIndexOfState = j_2.k(_statement, "state")
                    val _columnIndexOfWorkerClassName = j_2.k(_statement, "worker_class_name")
                    val _columnIndexOfInputMergerClassName = j_2.k(_statement, "input_merger_class_name")
                    val _columnIndexOfInput = j_2.k(_statement, "input")
                    val _columnIndexOfOutput = j_2.k(_statement, "output")
                    val _columnIndexOfInitialDelay = j_2.k(_statement, "initial_delay")
                    val _columnIndexOfIntervalDuration = j_2.k(_statement, "interval_duration")
                    val _columnIndexOfFlexDuration = j_2.k(_statement, "flex_duration")
                    val _columnIndexOfRunAttemptCount = j_2.k(_statement, "run_attempt_count")
                    val _columnIndexOfBackoffPolicy = j_2.k(_statement, "backoff_policy")
                    val _columnIndexOfBackoffDelayDuration = j_2.k(_statement, "backoff_delay_duration")
                    val _columnIndexOfLastEnqueueTime = j_2.k(_statement, "last_enqueue_time")
                    val _columnIndexOfMinimumRetentionDuration = j_2.k(_statement, "minimum_retention_duration")
                    val _columnIndexOfScheduleRequestedAt = j_2.k(_statement, "schedule_requested_at")
                    val _columnIndexOfRunInForeground = j_2.k(_statement, "run_in_foreground")
                    val _columnIndexOfOutOfQuotaPolicy = j_2.k(_statement, "out_of_quota_policy")
                    val _columnIndexOfPeriodCount = j_2.k(_statement, "period_count")
                    val _columnIndexOfGeneration = j_2.k(_statement, "generation")
                    val _columnIndexOfNextScheduleTimeOverride = j_2.k(_statement, "next_schedule_time_override")
                    val _columnIndexOfNextScheduleTimeOverrideGeneration = j_2.k(_statement, "next_schedule_time_override_generation")
                    val _columnIndexOfStopReason = j_2.k(_statement, "stop_reason")
                    val _columnIndexOfTraceTag = j_2.k(_statement, "trace_tag")
                    val _columnIndexOfBackoffOnSystemInterruptions = j_2.k(_statement, "backoff_on_system_interruptions")
                    val _columnIndexOfRequiredNetworkType = j_2.k(_statement, "required_network_type")
                    val _columnIndexOfRequiredNetworkRequest = j_2.k(_statement, "required_network_request")
                    val _columnIndexOfRequiresCharging = j_2.k(_statement, "requires_charging")
                    val _columnIndexOfRequiresDeviceIdle = j_2.k(_statement, "requires_device_idle")
                    val _columnIndexOfRequiresBatteryNotLow = j_2.k(_statement, "requires_battery_not_low")
                    val _columnIndexOfRequiresStorageNotLow = j_2.k(_statement, "requires_storage_not_low")
                    val _columnIndexOfTriggerContentUpdateDelay = j_2.k(_statement, "trigger_content_update_delay")
                    val _columnIndexOfTriggerMaxContentDelay = j_2.k(_statement, "trigger_max_content_delay")
                    val _columnIndexOfContentUriTriggers = j_2.k(_statement, "content_uri_triggers")
                    val _result = ArrayList<WorkSpecRecord>()
                    while (_statement.step()) {
                        val _item: WorkSpecRecord
                        val _tmpId: String
                        _tmpId = _statement.getText(_columnIndexOfId)
                        val _tmpState: androidx.work.f0_2
                        // The stored integer goes back through WorkSpecConverters.toState; the
                        // WHERE clause already restricts it to 0.
                        _tmpState = WorkSpecConverters.toState(_statement.getLong(_columnIndexOfState).toInt())
                        val _tmpWorkerClassName: String
                        _tmpWorkerClassName = _statement.getText(_columnIndexOfWorkerClassName)
                        val _tmpInputMergerClassName: String
                        _tmpInputMergerClassName = _statement.getText(_columnIndexOfInputMergerClassName)
                        val _tmpInput: androidx.work.g_2
                        val _tmp: ByteArray
                        _tmp = _statement.getBlob(_columnIndexOfInput)
                        // Input and output blobs are decoded by the same call, one per column.
                        _tmpInput = androidx.work.g_2.b_2.a(_tmp)
                        val _tmpOutput: androidx.work.g_2
                        val _tmp_1: ByteArray
                        _tmp_1 = _statement.getBlob(_columnIndexOfOutput)
                        _tmpOutput = androidx.work.g_2.b_2.a(_tmp_1)
                        val _tmpInitialDelay: Long
                        _tmpInitialDelay = _statement.getLong(_columnIndexOfInitialDelay)
                        val _tmpIntervalDuration: Long
                        _tmpIntervalDuration = _statement.getLong(_columnIndexOfIntervalDuration)
                        val _tmpFlexDuration: Long
                        _tmpFlexDuration = _statement.getLong(_columnIndexOfFlexDuration)
                        val _tmpConstraints: f_2
                        val _tmpRequiredNetworkRequest: androidx.work.impl.utils.h_2
                        val _tmp_2: ByteArray
                        _tmp_2 = _statement.getBlob(_columnIndexOfRequiredNetworkRequest)
                        // The network request blob and network type integer are decoded before the
                        // flags; all nine constraint values are read before the f_2 is built.
                        _tmpRequiredNetworkRequest = WorkSpecConverters.toNetworkRequest(_tmp_2)
                        val _tmpRequiredNetworkType: androidx.work.w
                        _tmpRequiredNetworkType = WorkSpecConverters.toNetworkType(_statement.getLong(_columnIndexOfRequiredNetworkType).toInt())
                        val _tmpRequiresCharging: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _statement.getLong(_columnIndexOfRequiresCharging).toInt()
                        // Each flag is true for any non-zero stored integer and false only for 0.
                        _tmpRequiresCharging = _tmp_3 != 0
                        val _tmpRequiresDeviceIdle: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _statement.getLong(_columnIndexOfRequiresDeviceIdle).toInt()
                        _tmpRequiresDeviceIdle = _tmp_4 != 0
                        val _tmpRequiresBatteryNotLow: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _statement.getLong(_columnIndexOfRequiresBatteryNotLow).toInt()
                        _tmpRequiresBatteryNotLow = _tmp_5 != 0
                        val _tmpRequiresStorageNotLow: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _statement.getLong(_columnIndexOfRequiresStorageNotLow).toInt()
                        _tmpRequiresStorageNotLow = _tmp_6 != 0
                        val _tmpTriggerContentUpdateDelay: Long
                        _tmpTriggerContentUpdateDelay = _statement.getLong(_columnIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay: Long
                        _tmpTriggerMaxContentDelay = _statement.getLong(_columnIndexOfTriggerMaxContentDelay)
                        val _tmp_7: ByteArray
                        _tmp_7 = _statement.getBlob(_columnIndexOfContentUriTriggers)
                        // Unlike case 9 of WorkDatabaseFunction, this query does not filter on
                        // content_uri_triggers, so rows with an empty blob are decoded too.
                        val _tmpContentUriTriggers = WorkSpecConverters.toContentUriTriggers(_tmp_7)
                        val _tmpRunAttemptCount: Int
                        _tmpRunAttemptCount = _statement.getLong(_columnIndexOfRunAttemptCount).toInt()
                        val _tmpBackoffPolicy: androidx.work.a_2
                        _tmpBackoffPolicy = WorkSpecConverters.toBackoffPolicy(_statement.getLong(_columnIndexOfBackoffPolicy).toInt())
                        val _tmpBackoffDelayDuration: Long
                        _tmpBackoffDelayDuration = _statement.getLong(_columnIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime: Long
                        _tmpLastEnqueueTime = _statement.getLong(_columnIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration: Long
                        _tmpMinimumRetentionDuration = _statement.getLong(_columnIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: Long
                        _tmpScheduleRequestedAt = _statement.getLong(_columnIndexOfScheduleRequestedAt)
                        val _tmpRunInForeground: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _statement.getLong(_columnIndexOfRunInForeground).toInt()
                        _tmpRunInForeground = _tmp_8 != 0
                        val _tmpOutOfQuotaPolicy: androidx.work.e0_2
                        _tmpOutOfQuotaPolicy = WorkSpecConverters.toOutOfQuotaPolicy(_statement.getLong(_columnIndexOfOutOfQuotaPolicy).toInt())
                        val _tmpPeriodCount: Int
                        _tmpPeriodCount = _statement.getLong(_columnIndexOfPeriodCount).toInt()
                        val _tmpGeneration: Int
                        _tmpGeneration = _statement.getLong(_columnIndexOfGeneration).toInt()
                        val _tmpNextScheduleTimeOverride: Long
                        _tmpNextScheduleTimeOverride = _statement.getLong(_columnIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: Int
                        _tmpNextScheduleTimeOverrideGeneration = _statement.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason: Int
                        _tmpStopReason = _statement.getLong(_columnIndexOfStopReason).toInt()
                        val _tmpTraceTag: String?
                        if (_statement.isNull(_columnIndexOfTraceTag)) {
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = _statement.getText(_columnIndexOfTraceTag)
                        }
                        val _tmpBackoffOnSystemInterruptions: Boolean?
                        val _tmp_9: Int?
                        if (_statement.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _statement.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                        }
                        val _tmp_10: Boolean?
                        if (_tmp_9 != null) {
                            _tmp_10 = _tmp_9 != 0
                        } else {
                            _tmp_10 = null
                        }
                        _tmpBackoffOnSystemInterruptions = _tmp_10
                        _tmpConstraints = f_2(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers)
                        // All 25 values are passed by position in constructor order, with the
                        // constraints object between flex duration and run attempt count.
                        _item = WorkSpecRecord(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions)
                        _result.add(_item)
                    }
                    _result
                } finally {

                    // Closing in finally covers both a full read and an exception from any
                    // converter partway through.
                    _statement.close()
                }
            }

            else -> {
                val ch = p1 as Char
                // True only for '-'; every other character, letters and digits included, gives
                // false.
                ch == '-'
            }
        }
    }

}
