/*
 * Attaching a completer shares a fresh AtomicBoolean between a d_2 listener on the completer's
 * future and an r_2 task run on the executor, then returns the stored tag instead of Unit.
 */
package androidx.work;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class TaggedExecutorTask implements androidx.concurrent.futures.b_2.c_2 {
    public final Executor executor;
    public final String tag;
    public final Function0 block;

    public TaggedExecutorTask(Executor executor, String fileName, Function0 dispatcher) {
        this.executor = executor;
        this.tag = fileName;
        this.block = dispatcher;
    }

    @Override // androidx.concurrent.futures.b_2.c_2
    public final Object attachCompleter(androidx.concurrent.futures.b_2.a_2 key) {
        // A new flag per attach, so separate attachments never share state.
        AtomicBoolean cancellationRequested = new AtomicBoolean(false);
        androidx.compose.ui.platform.d_2 cancelListener = new androidx.compose.ui.platform.d_2(cancellationRequested, 2);
        j_2 directExecutor = j_2.INSTANCE;
        // The listener is registered only when the completer has a future; the task is submitted
        // either way.
        androidx.concurrent.futures.a_2 future = key.c;
        if (future != null) {
            future.addListener(cancelListener, directExecutor);
        }
        r_2 task = new r_2(cancellationRequested, key, this.block, 0);
        this.executor.execute(task);
        return this.tag;
    }
}
