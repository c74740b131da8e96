/*
 * Implements three callback interfaces, and each override casts target and argument to the types
 * it needs. apply reads a batch of events from the given database and tops it up across the other
 * values of v7.d_2. It then attaches the event_metadata rows for those events to each event. then
 * runs after the connection task, updates the handler's shared fields c, b, f and g, and ends in
 * either g(...) with an exception or h().
 */
package ads.nativead

// Library code that the shrinker merged into CallbackAdapter.kt beside the app's native-ad load
// listener: transport-runtime's event store (g8/f8/y7/e8/v7) and Firebase Remote Config's real-time
// fetch handler. Nothing in the app reaches it and the types it needs are internal to those
// libraries, so this file is not compiled; CallbackAdapter.kt keeps the app's part.

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.google.android.gms.common.util.Clock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.d_2
import com.google.firebase.remoteconfig.internal.e_2
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date

class CallbackAdapterMerged(val target: Any, val argument: Any) :
    g8.a_2.a_3<Any?>, f8.l_2.a_2<Any?, Any?>, Continuation<Any?, Any?> {

    override fun apply(report: Any?): Any? {
        val store = target as f8.l_2
        val query = argument as y7.j_2
        val db = report as SQLiteDatabase

        val config = store.d
        val events = store.r(db, query, config.c())

        // Rows for query.c come first. Each other value then adds at most what remains of
        // config.c(): with a cap of 100 and 70 rows read, 30 more are allowed. Reaching the cap
        // ends the loop.
        for (priority in v7.d_2.values()) {
            if (priority != query.c) {
                val remaining = config.c() - events.size
                if (remaining <= 0) {
                    break
                }
                events.addAll(store.r(db, query.d(priority), remaining))
            }
        }

        val metadata = mutableMapOf<Long, MutableSet<f8.l_2.b_2>>()
        // The selection lists every collected id, as in "event_id IN (4,7,9)", so one query
        // fetches all the metadata.
        val idSelection = StringBuilder("event_id IN (")
        for (i in events.indices) {
            idSelection.append(events[i].b())
            if (i < events.size - 1) {
                idSelection.append(',')
            }
        }
        idSelection.append(')')

        val metadataCursor = db.query(
            "event_metadata", arrayOf("event_id", "name", "value"),
            idSelection.toString(), null, null, null, null
        )

        // Metadata rows are grouped into sets by event id. The finally block closes the cursor
        // even if reading throws.
        try {
            while (metadataCursor.moveToNext()) {
                val id = metadataCursor.getLong(0)

                val metadataSet = metadata.getOrPut(id) { mutableSetOf() }
                metadataSet.add(
                    f8.l_2.b_2(
                        metadataCursor.getString(1),
                        metadataCursor.getString(2)
                    )
                )
            }
        } finally {
            metadataCursor.close()
        }

        val iterator = events.listIterator()

        // Each event that has metadata is rebuilt with every name and value added and is replaced
        // in place, which keeps the list order.
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (metadata.containsKey(event.b())) {
                val builder = event.a().m()
                for (eventMetadata in metadata[event.b()]!!) {
                    builder.a(eventMetadata.a, eventMetadata.b)
                }

                iterator.set(
                    f8.b_2(
                        event.b(),
                        event.c(),
                        builder.b()
                    )
                )
            }
        }

        return events
    }

    override fun execute(): Any? {
        val executor = target as e8.m_2
        val query = argument as y7.j_2
        return executor.c.O(query)
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Task<Void?> {
        val configFetchHandler = target as d_2
        val httpURLConnectionTask = argument as Task<HttpURLConnection>
        val firebaseRemoteConfigClock: Clock = configFetchHandler.p
        var updateRealtime = true
        var statusCode: Int? = null

        var inputStream: InputStream? = null
        var errorStream: InputStream? = null
        try {

            // A failed task becomes an IOException, so it reaches the same catch block as a read
            // failure.
            if (httpURLConnectionTask.isSuccessful) {
                configFetchHandler.f = httpURLConnectionTask.result
                inputStream = configFetchHandler.f.inputStream
                errorStream = configFetchHandler.f.errorStream
                statusCode = configFetchHandler.f.responseCode

                if (statusCode == 200) {
                    synchronized(configFetchHandler) { configFetchHandler.c = 8 }
                    configFetchHandler.q.e(0, e_2.f)
                    configFetchHandler.g = configFetchHandler.j(configFetchHandler.f)
                    configFetchHandler.g.c()
                }
            } else {
                throw IOException(httpURLConnectionTask.exception)
            }
        } catch (e: IOException) {
            // When e is set, a failure also sets c to 8 under the lock; otherwise it is only
            // logged.
            if (configFetchHandler.e) {
                synchronized(configFetchHandler) { configFetchHandler.c = 8 }
            } else {
                Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e)
            }
        } finally {
            configFetchHandler.b(inputStream, errorStream)

            synchronized(configFetchHandler) { configFetchHandler.b = false }

            // A failed task leaves statusCode null, so when e is unset it still calls k with the
            // current time and then h().
            if (configFetchHandler.e || statusCode != null && !d_2.d(statusCode)) {
                updateRealtime = false
            }

            if (updateRealtime) {
                configFetchHandler.k(Date(firebaseRemoteConfigClock.currentTimeMillis()))
            }

            // For 403, the message is replaced by text read from the connection's error stream.
            if (!updateRealtime && statusCode != null && statusCode != 200) {
                var message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode)
                if (statusCode == 403) {
                    message = d_2.f(configFetchHandler.f.errorStream)
                }
                configFetchHandler.g(FirebaseRemoteConfigServerException(statusCode!!, message, 0))
            } else {
                configFetchHandler.h()
            }
        }

        // Only IOException is caught, so any other exception leaves through finally and skips
        // clearing f and g.
        configFetchHandler.f = null
        configFetchHandler.g = null
        return Tasks.forResult<Void?>(null)
    }
}
