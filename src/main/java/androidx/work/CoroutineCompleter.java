/*
 * Holds three untyped values whose meaning depends on the constructor: a context, start value and
 * SuspendBlock, or a Runnable, TaskHandle and follow-up Runnable. attachCompleter reads them as
 * the first set, registers a JobRunnable on the completer's future when there is one, then returns
 * the result of h_2.c.
 */
package androidx.work;

import async.JobRunnable;
import async.SuspendBlock;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.k1_2;

import tasks.TaskHandle;

public final class CoroutineCompleter implements androidx.concurrent.futures.b_2.c_2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public CoroutineCompleter(CoroutineContext context, kotlinx.coroutines.h0_2 coroutineScope, Function2 coroutineStart) {
        this.first = context;
        this.second = coroutineScope;
        this.third = (SuspendBlock) coroutineStart;
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.b_2.a_2 completer) {
        CoroutineContext coroutineContext = (CoroutineContext) this.first;
        kotlinx.coroutines.h0_2 start = (kotlinx.coroutines.h0_2) this.second;
        SuspendBlock block = (SuspendBlock) this.third;
        // CoroutineContext.get returns null when the context has no element under this key;
        // JobRunnable then receives that null.
        k1_2 job = coroutineContext.get(k1_2.a_2.a);
        JobRunnable cancelListener = new JobRunnable(job, 1);
        j_2 directExecutor = j_2.INSTANCE;
        androidx.concurrent.futures.a_2 future = completer.c;
        if (future != null) {
            future.addListener(cancelListener, directExecutor);
        }
        // The first argument is derived from the same context the job was read from, and s_2 wraps
        // the block together with the completer.
        return kotlinx.coroutines.h_2.c(kotlinx.coroutines.g0_2.a(coroutineContext), null, start, new s_2((Function2) block, completer, null), 1);
    }

    /**
     * Instances from this constructor hold a Runnable in first, so the casts in attachCompleter
     * throw ClassCastException on them.
     */
    public CoroutineCompleter(Runnable runnable, TaskHandle handle, Runnable followUp) {
        this.first = runnable;
        this.second = handle;
        this.third = followUp;
    }
}
