/*
 * A one-argument function whose body is fixed by the selector given at construction. Most
 * selectors cast the argument and hand it to a helper, but three work on database rows. Selector 3
 * drains a statement it is given. Selectors 4 and 11 prepare a query on a connection, map every
 * row into an object and close the statement before returning, even when mapping throws. The
 * fallback branch passes a list of element serializers through u.M and h_2.
 */
package androidx.compose.ui.text

import androidx.room.util.j_2
import androidx.work.f_2
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.plugins.sse.SSEKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.RangesSpecifier
import io.ktor.network.sockets.SocketOptions
import io.ktor.network.sockets.TcpSocketBuilder
import kotlinx.serialization.KSerializer
import p4.a_2
import p4.c_2

// Single-argument function whose body is chosen by the selector given at construction.
class HistoryWorkSpecDispatcher(val selector: Int) : (Any?) -> Any? {
    /**
     * A selector of 12 or more, or a negative one, falls to the final branch, which expects a
     * List.
     */
    override operator fun invoke(param: Any?): Any? {
        when (selector) {
            0 -> return SaversKt.o(param)
            1 -> return SaversKt.K(param)
            2 -> return SaversKt.H(param)
            3 -> {
                // The statement arrives ready to read and is not closed here, so whoever prepared
                // it must close it.
                val statement = param as c_2
                val ids = xe.i_2<Int>()
                while (statement.E0()) {
                    // Only column 0 is read, and the Long is narrowed with toInt, so a value
                    // beyond Int range wraps: 4294967297 becomes 1.
                    ids.add(statement.getLong(0).toInt())
                }
                return ids.d()
            }
            4 -> {
                val connection = param as a_2
                // Rows come back newest dateTime first. A table with no rows gives an empty list
                // rather than null.
                val statement: c_2 = connection.J0("select * from tbl_history order by dateTime desc")
                val list = try {
                    // Column positions are looked up by name once, before the loop, so the reads
                    // below stay correct whatever order the columns have in the table.
                    val idIndex = j_2.k(statement, "id")
                    val hostIndex = j_2.k(statement, "host")
                    val urlIndex = j_2.k(statement, "url")
                    val dateTimeIndex = j_2.k(statement, "dateTime")
                    val history = ArrayList<HistoryTable>()
                    while (statement.E0()) {
                        val id = statement.getLong(idIndex)
                        val host = statement.t0(hostIndex)
                        val url = statement.t0(urlIndex)
                        val dateTime = statement.getLong(dateTimeIndex)
                        // The constructor takes host and url ahead of id and dateTime, unlike the
                        // lookup order above, so keep these arguments aligned with HistoryTable's
                        // parameters.
                        history.add(HistoryTable(host, url, id, dateTime))
                    }
                    history
                } finally {
                    // Closing in finally frees the statement whether the loop finishes or a read
                    // throws, and the exception still reaches the caller.
                    statement.close()
                }
                return list
            }
            5 -> return HttpClient.a(param as HttpClient)
            6 -> return BuildersKt.v(param as HttpRequestBuilder)
            7 -> return SSEKt.a(param as ClientPluginBuilder<*>)
            8 -> return BuildersJvmKt.m(param as HttpRequestBuilder)
            9 -> return RangesSpecifier.a(param as String)
            10 -> return TcpSocketBuilder.c(param as SocketOptions.AcceptorOptions)
            11 -> {
                val connection = param as a_2
                // Only rows with state equal to 0 and schedule_requested_at other than -1 are
                // returned. There is no ORDER BY, so row order is up to the database.
                val statement: c_2 = connection.J0("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1")
                val list = try {
                    // Every column read in the loop is resolved here by name, so a new field in
                    // the row mapping needs its own lookup.
                    val idIndex = j_2.k(statement, "id")
                    val stateIndex = j_2.k(statement, "state")
                    val workerClassNameIndex = j_2.k(statement, "worker_class_name")
                    val inputMergerClassNameIndex = j_2.k(statement, "input_merger_class_name")
                    val inputIndex = j_2.k(statement, "input")
                    val outputIndex = j_2.k(statement, "output")
                    val initialDelayIndex = j_2.k(statement, "initial_delay")
                    val intervalDurationIndex = j_2.k(statement, "interval_duration")
                    val flexDurationIndex = j_2.k(statement, "flex_duration")
                    val runAttemptCountIndex = j_2.k(statement, "run_attempt_count")
                    val backoffPolicyIndex = j_2.k(statement, "backoff_policy")
                    val backoffDelayDurationIndex = j_2.k(statement, "backoff_delay_duration")
                    val lastEnqueueTimeIndex = j_2.k(statement, "last_enqueue_time")
                    val minimumRetentionDurationIndex = j_2.k(statement, "minimum_retention_duration")
                    val scheduleRequestedAtIndex = j_2.k(statement, "schedule_requested_at")
                    val runInForegroundIndex = j_2.k(statement, "run_in_foreground")
                    val outOfQuotaPolicyIndex = j_2.k(statement, "out_of_quota_policy")
                    val periodCountIndex = j_2.k(statement, "period_count")
                    val generationIndex = j_2.k(statement, "generation")
                    val nextScheduleTimeOverrideIndex = j_2.k(statement, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationIndex = j_2.k(statement, "next_schedule_time_override_generation")
                    val stopReasonIndex = j_2.k(statement, "stop_reason")
                    val traceTagIndex = j_2.k(statement, "trace_tag")
                    val backoffOnSystemInterruptionsIndex = j_2.k(statement, "backoff_on_system_interruptions")
                    val requiredNetworkTypeIndex = j_2.k(statement, "required_network_type")
                    val requiredNetworkRequestIndex = j_2.k(statement, "required_network_request")
                    val requiresChargingIndex = j_2.k(statement, "requires_charging")
                    val requiresDeviceIdleIndex = j_2.k(statement, "requires_device_idle")
                    val requiresBatteryNotLowIndex = j_2.k(statement, "requires_battery_not_low")
                    val requiresStorageNotLowIndex = j_2.k(statement, "requires_storage_not_low")
                    val triggerContentUpdateDelayIndex = j_2.k(statement, "trigger_content_update_delay")
                    val triggerMaxContentDelayIndex = j_2.k(statement, "trigger_max_content_delay")
                    val contentUriTriggersIndex = j_2.k(statement, "content_uri_triggers")
                    // One j5.w is built per row, and an empty result gives an empty list.
                    val specs = ArrayList<j5.w>()
                    while (statement.E0()) {
                        val id = statement.t0(idIndex)
                        // Integer-coded columns such as state, backoff policy, out-of-quota policy
                        // and network type are narrowed to Int and handed to j5.h0_2 functions
                        // before being stored.
                        val state = j5.h0_2.f(statement.getLong(stateIndex).toInt())
                        val workerClassName = statement.t0(workerClassNameIndex)
                        val inputMergerClassName = statement.t0(inputMergerClassNameIndex)
                        val inputBlob = statement.getBlob(inputIndex)
                        @Suppress("UNUSED_VARIABLE")
                        val empty = androidx.work.g_2.b
                        val input = androidx.work.g_2.b_2.a(inputBlob)
                        val output = androidx.work.g_2.b_2.a(statement.getBlob(outputIndex))
                        val initialDelay = statement.getLong(initialDelayIndex)
                        val intervalDuration = statement.getLong(intervalDurationIndex)
                        val flexDuration = statement.getLong(flexDurationIndex)
                        // Count-like columns are read as Long and narrowed with toInt, so values
                        // outside Int range wrap instead of failing.
                        val runAttemptCount = statement.getLong(runAttemptCountIndex).toInt()
                        val backoffPolicy = j5.h0_2.c(statement.getLong(backoffPolicyIndex).toInt())
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationIndex)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex)
                        val minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex)
                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex)
                        // Flags are stored as integers: 0 reads as false, and any other value,
                        // such as 1, 2 or -1, reads as true.
                        val runInForeground = statement.getLong(runInForegroundIndex).toInt() != 0
                        val outOfQuotaPolicy = j5.h0_2.e(statement.getLong(outOfQuotaPolicyIndex).toInt())
                        val periodCount = statement.getLong(periodCountIndex).toInt()
                        val generation = statement.getLong(generationIndex).toInt()
                        val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                        val stopReason = statement.getLong(stopReasonIndex).toInt()
                        // trace_tag may be NULL, so isNull is checked before reading; a NULL
                        // column gives null instead of calling t0.
                        val traceTag: String? = if (statement.isNull(traceTagIndex)) null else statement.t0(traceTagIndex)
                        val backoffOnSystemInterruptionsValue: Int? =
                            if (statement.isNull(backoffOnSystemInterruptionsIndex)) null
                            else statement.getLong(backoffOnSystemInterruptionsIndex).toInt()
                        // Three outcomes: NULL stays null, 0 gives false and any other value gives
                        // true, so a missing setting stays distinct from an explicit false.
                        val backoffOnSystemInterruptions: Boolean? =
                            if (backoffOnSystemInterruptionsValue != null) backoffOnSystemInterruptionsValue != 0 else null
                        val requiredNetworkType = j5.h0_2.d(statement.getLong(requiredNetworkTypeIndex).toInt())
                        // The blob columns for the network request and content URI triggers are
                        // passed whole to j5.h0_2 functions rather than read field by field.
                        val requiredNetworkRequest = j5.h0_2.j(statement.getBlob(requiredNetworkRequestIndex))
                        val requiresCharging = statement.getLong(requiresChargingIndex).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(requiresDeviceIdleIndex).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowIndex).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requiresStorageNotLowIndex).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex)
                        val triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex)
                        val contentUriTriggers = j5.h0_2.a(statement.getBlob(contentUriTriggersIndex))
                        // Nine of the row's columns are grouped into one f_2 value, which j5.w
                        // then receives as its tenth argument in place of those columns.
                        val constraints = f_2(
                            requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle,
                            requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                            triggerMaxContentDelay, contentUriTriggers
                        )
                        // j5.w takes 25 positional arguments, many of them Long, Int or Boolean
                        // values side by side, so their order must match its parameter list
                        // exactly.
                        specs.add(
                            j5.w(
                                id, state, workerClassName, inputMergerClassName, input, output, initialDelay,
                                intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                                backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions
                            )
                        )
                    }
                    specs
                } finally {
                    // The statement is closed in finally, so a failing column lookup or conversion
                    // inside the loop does not leave it open.
                    statement.close()
                }
                return list
            }
            else -> {
                // The list is passed to u.M and the result is cast to KSerializer<Any?>. Only the
                // raw KSerializer type is checked at runtime, so a wrong type argument is not
                // caught here.
                val elementSerializers = param as List<*>
                @Suppress("UNCHECKED_CAST")
                return androidx.savedstate.serialization.serializers.h_2(
                    kotlin.collections.u.M(elementSerializers) as KSerializer<Any?>
                )
            }
        }
    }

}
