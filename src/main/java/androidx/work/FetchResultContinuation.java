/*
 * Serves two roles through the same two untyped fields, and the casts in each method fix which
 * role an instance can fill. As a task continuation it records the outcome of a remote config
 * fetch under last_fetch_status, plus the fetch time on success, and returns the task unchanged.
 * As a completer attachment it shares a new AtomicBoolean between an x0_2 listener on the
 * completer's future and a kind-0 DispatchRunnable submitted to the stored executor.
 */
package androidx.work;

import androidx.appcompat.widget.x0_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FetchResultContinuation implements androidx.concurrent.futures.b_2.c_2, Continuation {
    public final Object first;
    public final Object second;

    public FetchResultContinuation(Object work, Object tag) {
        this.first = work;
        this.second = tag;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler = (com.google.firebase.remoteconfig.internal.c_2) this.first;
        Date date = (Date) this.second;
        // Status values written: -1 on success, 2 when the fetch was throttled, 1 for any other
        // exception; only success also stores the time taken from the date.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.e_2 metadata = fetchHandler.h;
            // Each write happens inside a block synchronized on metadata.b, so writers sharing
            // that lock do not interleave.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
            return task;
        }
        Exception exception = task.getException();
        // A failed task that carries no exception writes nothing and is returned as is.
        if (exception == null) {
            return task;
        }
        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
            com.google.firebase.remoteconfig.internal.e_2 throttledMetadata = fetchHandler.h;
            synchronized (throttledMetadata.b) {
                throttledMetadata.a.edit().putInt("last_fetch_status", 2).apply();
            }
            return task;
        }
        com.google.firebase.remoteconfig.internal.e_2 failedMetadata = fetchHandler.h;
        synchronized (failedMetadata.b) {
            failedMetadata.a.edit().putInt("last_fetch_status", 1).apply();
        }
        return task;
    }

    @Override // androidx.concurrent.futures.b_2.c_2
    public Object attachCompleter(androidx.concurrent.futures.b_2.a_2 key) {
        Executor executor = (Executor) this.first;
        Function0 directExecutor = (Function0) this.second;
        // The flag starts false; DispatchRunnable skips both the Function0 and the completer if it
        // reads true.
        AtomicBoolean cancellationRequested = new AtomicBoolean(false);
        x0_2 cancelListener = new x0_2(cancellationRequested, 2);
        j_2 listenerExecutor = j_2.INSTANCE;
        androidx.concurrent.futures.a_2 future = key.c;
        if (future != null) {
            future.addListener(cancelListener, listenerExecutor);
        }
        executor.execute(new DispatchRunnable(cancellationRequested, key, directExecutor, 0));
        return Unit.a;
    }
}
