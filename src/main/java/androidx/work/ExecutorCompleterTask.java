/*
 * Attaching a completer submits a CompleterRunnable carrying the stored tracer, tag, block and
 * liveData to the executor, then returns Unit.a at once without waiting for the block.
 */
package androidx.work;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExecutorCompleterTask implements androidx.concurrent.futures.b_2.c_2 {
    public final Function0 block;
    public final androidx.lifecycle.k0_2 liveData;
    public final Executor executor;
    public final String tag;
    public final d_2 work;

    /**
     * dirFormat is stored as work, fileName as tag, dispatcher as block and exceptionHandler as
     * liveData.
     */
    public ExecutorCompleterTask(Executor executor, d_2 dirFormat, String fileName, Function0 dispatcher, androidx.lifecycle.k0_2 exceptionHandler) {
        this.executor = executor;
        this.work = dirFormat;
        this.tag = fileName;
        this.block = dispatcher;
        this.liveData = exceptionHandler;
    }

    @Override // androidx.concurrent.futures.b_2.c_2
    public final Object attachCompleter(androidx.concurrent.futures.b_2.a_2 key) {
        this.executor.execute(new CompleterRunnable(this.work, this.tag, this.block, this.liveData, key));
        return Unit.a;
    }
}
