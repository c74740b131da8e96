/*
 * Runs one of three statements on the SQLiteConnection passed in, choosing by kind and binding
 * value as the only text parameter. Kind 0 finds the first tbl_history row with that url and
 * returns a HistoryTable or null, the mapping HistoryDaoImpl.readFirstRow also performs. Kind 1
 * loads the workspec row whose id equals value into a WorkSpec or null, and any other kind
 * increments that row's period_count and returns Unit. Every branch prepares the statement, binds
 * it, reads or steps it and closes it in finally, returning Any? for the caller to cast.
 */
package com.teldeto.alldownloadvideos.data.db.history

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters

/** Connection block taking a string argument; [kind] selects the statement that runs. */
public class HistoryUrlQuery(
    @JvmField val value: String,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

  /**
   * p1 must be a SQLiteConnection, or the cast throws; the result is a HistoryTable?, a WorkSpec?
   * or Unit depending on kind.
   */
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      // Kind 0 is a url lookup; several rows with the same url still yield only the first one
      // SQLite returns.
      0 -> {
        val _connection = p1 as SQLiteConnection
        val _sql: String = "Select * FROM tbl_history where url=? LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          // Parameters are 1-based, so the url binds to position 1; under SQLite's default
          // collation the comparison is exact and case-sensitive.
          _stmt.bindText(_argIndex, value)
          // Indexes are resolved before stepping, so a missing column throws rather than mapping
          // the wrong position.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
          val _result: HistoryTable?
          if (_stmt.step()) {
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpHost: String
            _tmpHost = _stmt.getText(_columnIndexOfHost)
            val _tmpUrl: String
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            val _tmpDateTime: Long
            _tmpDateTime = _stmt.getLong(_columnIndexOfDateTime)
            // The constructor order is id, host, url, dateTime, the same mapping as HistoryIdQuery
            // kind 0.
            _result = HistoryTable(_tmpId,_tmpHost,_tmpUrl,_tmpDateTime)
          } else {
            _result = null
          }
          _result
        } finally {
          // Closed on every path, including when getText or getLong throws.
          _stmt.close()
        }
      }
      // Kind 1 uses the workspec primary key, which is text, so value is bound as the id directly.
      1 -> {
        val _connection = p1 as SQLiteConnection
        val _sql: String = "SELECT * FROM workspec WHERE id=?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          // value must be the exact text id; a url or history key bound here just finds no row.
          _stmt.bindText(_argIndex, value)
          // Every column index is looked up before stepping, so if any listed column is absent the
          // whole lookup throws, even when no row would match.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
          val _columnIndexOfWorkerClassName: Int = getColumnIndexOrThrow(_stmt, "worker_class_name")
          val _columnIndexOfInputMergerClassName: Int = getColumnIndexOrThrow(_stmt,
              "input_merger_class_name")
          val _columnIndexOfInput: Int = getColumnIndexOrThrow(_stmt, "input")
          val _columnIndexOfOutput: Int = getColumnIndexOrThrow(_stmt, "output")
          val _columnIndexOfInitialDelay: Int = getColumnIndexOrThrow(_stmt, "initial_delay")
          val _columnIndexOfIntervalDuration: Int = getColumnIndexOrThrow(_stmt, "interval_duration")
          val _columnIndexOfFlexDuration: Int = getColumnIndexOrThrow(_stmt, "flex_duration")
          val _columnIndexOfRunAttemptCount: Int = getColumnIndexOrThrow(_stmt, "run_attempt_count")
          val _columnIndexOfBackoffPolicy: Int = getColumnIndexOrThrow(_stmt, "backoff_policy")
          val _columnIndexOfBackoffDelayDuration: Int = getColumnIndexOrThrow(_stmt,
              "backoff_delay_duration")
          val _columnIndexOfLastEnqueueTime: Int = getColumnIndexOrThrow(_stmt, "last_enqueue_time")
          val _columnIndexOfMinimumRetentionDuration: Int = getColumnIndexOrThrow(_stmt,
              "minimum_retention_duration")
          val _columnIndexOfScheduleRequestedAt: Int = getColumnIndexOrThrow(_stmt,
              "schedule_requested_at")
          val _columnIndexOfRunInForeground: Int = getColumnIndexOrThrow(_stmt, "run_in_foreground")
          val _columnIndexOfOutOfQuotaPolicy: Int = getColumnIndexOrThrow(_stmt, "out_of_quota_policy")
          val _columnIndexOfPeriodCount: Int = getColumnIndexOrThrow(_stmt, "period_count")
          val _columnIndexOfGeneration: Int = getColumnIndexOrThrow(_stmt, "generation")
          val _columnIndexOfNextScheduleTimeOverride: Int = getColumnIndexOrThrow(_stmt,
              "next_schedule_time_override")
          val _columnIndexOfNextScheduleTimeOverrideGeneration: Int = getColumnIndexOrThrow(_stmt,
              "next_schedule_time_override_generation")
          val _columnIndexOfStopReason: Int = getColumnIndexOrThrow(_stmt, "stop_reason")
          val _columnIndexOfTraceTag: Int = getColumnIndexOrThrow(_stmt, "trace_tag")
          val _columnIndexOfBackoffOnSystemInterruptions: Int = getColumnIndexOrThrow(_stmt,
              "backoff_on_system_interruptions")
          val _columnIndexOfRequiredNetworkType: Int = getColumnIndexOrThrow(_stmt,
              "required_network_type")
          val _columnIndexOfRequiredNetworkRequest: Int = getColumnIndexOrThrow(_stmt,
              "required_network_request")
          val _columnIndexOfRequiresCharging: Int = getColumnIndexOrThrow(_stmt, "requires_charging")
          val _columnIndexOfRequiresDeviceIdle: Int = getColumnIndexOrThrow(_stmt, "requires_device_idle")
          val _columnIndexOfRequiresBatteryNotLow: Int = getColumnIndexOrThrow(_stmt,
              "requires_battery_not_low")
          val _columnIndexOfRequiresStorageNotLow: Int = getColumnIndexOrThrow(_stmt,
              "requires_storage_not_low")
          val _columnIndexOfTriggerContentUpdateDelay: Int = getColumnIndexOrThrow(_stmt,
              "trigger_content_update_delay")
          val _columnIndexOfTriggerMaxContentDelay: Int = getColumnIndexOrThrow(_stmt,
              "trigger_max_content_delay")
          val _columnIndexOfContentUriTriggers: Int = getColumnIndexOrThrow(_stmt, "content_uri_triggers")
          val _result: WorkSpec?
          if (_stmt.step()) {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpState: WorkInfo.State
            // Enum-valued columns are stored as integers: the Long is narrowed to Int and
            // converted by WorkTypeConverters, and the same pattern repeats for backoff policy,
            // out-of-quota policy and network type.
            _tmpState = WorkTypeConverters.intToState(_stmt.getLong(_columnIndexOfState).toInt())
            val _tmpWorkerClassName: String
            _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName)
            val _tmpInputMergerClassName: String
            _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName)
            val _tmpInput: Data
            val _tmp: ByteArray
            _tmp = _stmt.getBlob(_columnIndexOfInput)
            // Input and output are blobs decoded into Data objects.
            _tmpInput = Data.fromByteArray(_tmp)
            val _tmpOutput: Data
            val _tmp_1: ByteArray
            _tmp_1 = _stmt.getBlob(_columnIndexOfOutput)
            _tmpOutput = Data.fromByteArray(_tmp_1)
            val _tmpInitialDelay: Long
            _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
            val _tmpIntervalDuration: Long
            _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
            val _tmpFlexDuration: Long
            _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
            val _tmpRunAttemptCount: Int
            // Narrowing with toInt keeps only the low 32 bits, so a stored count comes through
            // unchanged only while it fits in Int range.
            _tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
            val _tmpBackoffPolicy: BackoffPolicy
            _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_stmt.getLong(_columnIndexOfBackoffPolicy).toInt())
            val _tmpBackoffDelayDuration: Long
            _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
            val _tmpLastEnqueueTime: Long
            // The enqueue and schedule timestamps are copied as raw Long values with no
            // conversion.
            _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
            val _tmpMinimumRetentionDuration: Long
            _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration)
            val _tmpScheduleRequestedAt: Long
            _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt)
            val _tmpRunInForeground: Boolean
            // Flags read 0 as false and any nonzero value as true, so a stored 1 gives true.
            _tmpRunInForeground = _stmt.getLong(_columnIndexOfRunInForeground).toInt() != 0
            val _tmpOutOfQuotaPolicy: OutOfQuotaPolicy
            _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(_stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt())
            val _tmpPeriodCount: Int
            _tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount).toInt()
            val _tmpGeneration: Int
            _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
            val _tmpNextScheduleTimeOverride: Long
            _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
            val _tmpNextScheduleTimeOverrideGeneration: Int
            _tmpNextScheduleTimeOverrideGeneration =
                _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
            val _tmpStopReason: Int
            _tmpStopReason = _stmt.getLong(_columnIndexOfStopReason).toInt()
            val _tmpTraceTag: String?
            _tmpTraceTag = if (_stmt.isNull(_columnIndexOfTraceTag)) null else _stmt.getText(_columnIndexOfTraceTag)
            val _tmpBackoffOnSystemInterruptions: Boolean?
            val _tmp_2: Int?
            _tmp_2 =
                if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions))
                    null
                else
                    _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
            // NULL maps to null, 0 to false and any other value to true, which keeps the three
            // cases apart.
            _tmpBackoffOnSystemInterruptions = _tmp_2?.let { _tmp_2 -> _tmp_2 != 0 }
            val _tmpRequiredNetworkType: NetworkType
            _tmpRequiredNetworkType =
                WorkTypeConverters.intToNetworkType(_stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())
            val _tmpRequiredNetworkRequest: ByteArray
            val _tmp_3: ByteArray
            _tmp_3 = _stmt.getBlob(_columnIndexOfRequiredNetworkRequest)
            _tmpRequiredNetworkRequest = _tmp_3
            val _tmpRequiresCharging: Boolean
            _tmpRequiresCharging = _stmt.getLong(_columnIndexOfRequiresCharging).toInt() != 0
            val _tmpRequiresDeviceIdle: Boolean
            _tmpRequiresDeviceIdle = _stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt() != 0
            val _tmpRequiresBatteryNotLow: Boolean
            _tmpRequiresBatteryNotLow = _stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt() !=
                0
            val _tmpRequiresStorageNotLow: Boolean
            _tmpRequiresStorageNotLow = _stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt() !=
                0
            val _tmpTriggerContentUpdateDelay: Long
            _tmpTriggerContentUpdateDelay =
                _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
            val _tmpTriggerMaxContentDelay: Long
            _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
            val _tmpContentUriTriggers: Set<Constraints.ContentUriTrigger>
            val _tmp_4: ByteArray
            _tmp_4 = _stmt.getBlob(_columnIndexOfContentUriTriggers)
            // The triggers are stored as one serialized blob and decoded back into a set.
            _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_4)
            // Constraints is assembled from the network type, the four requirement flags, the two
            // trigger delays and the trigger set before WorkSpec needs it.
            val _tmpConstraints: Constraints
            _tmpConstraints =
                Constraints(_tmpRequiredNetworkType, _tmpRequiresCharging,
                  _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow,
                  _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers)
            // All fields are passed by position, so the order must match WorkSpec's constructor;
            // adjacent Longs such as initialDelay and intervalDuration would swap silently.
            _result = WorkSpec(_tmpId,_tmpState,_tmpWorkerClassName,_tmpInputMergerClassName,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,_tmpConstraints,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag)
          } else {
            _result = null
          }
          _result
        } finally {
          // Released on every path, so a failed decode does not leave the statement open.
          _stmt.close()
        }
      }
      else -> {
        // Any kind other than 0 or 1 lands here, including negative values.
        val _connection = p1 as SQLiteConnection
        // The increment happens inside SQL, so no prior read is needed: a count of 3 becomes 4,
        // and an id with no row changes nothing.
        val _sql: String = "UPDATE workspec SET period_count=period_count+1 WHERE id=?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, value)
          // step runs the update once; its Boolean result is not used because UPDATE returns no
          // rows.
          _stmt.step()
        } finally {
          _stmt.close()
        }
        // Returns Unit so that this branch also yields a value for the Any? result.
        Unit
      }
    }
  }
}
