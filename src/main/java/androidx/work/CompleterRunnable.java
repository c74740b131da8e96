/*
 * Runs a block on whatever thread executes this runnable and reports the outcome to two receivers:
 * liveData through i, and completer through a on success or b on failure. When TraceCheck reports
 * tracing enabled, the run is bracketed by tracer.a(tag) before the block and tracer.e() after it.
 */
package androidx.work;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracing.TraceCheck;

public final class CompleterRunnable implements Runnable {
    public final androidx.concurrent.futures.b_2.a_2 completer;
    public final Function0 block;
    public final androidx.lifecycle.k0_2 liveData;
    public final String tag;
    public final d_2 tracer;

    public CompleterRunnable(d_2 dirFormat, String fileName, Function0 dispatcher, androidx.lifecycle.k0_2 exceptionHandler, androidx.concurrent.futures.b_2.a_2 key) {
        this.tracer = dirFormat;
        this.tag = fileName;
        this.block = dispatcher;
        this.liveData = exceptionHandler;
        this.completer = key;
    }

    @Override
    public final void run() {
        d_2 dirFormat = this.tracer;
        // The flag is read once, so the closing call in finally matches the opening one even if
        // tracing is toggled mid-run.
        boolean trace = TraceCheck.isEnabled();
        try {
            if (trace) {
                dirFormat.a(this.tag);
            }
            // Reports the outcome to both the live data and the completer.
            try {
                this.block.invoke();
                z.a_2.c_2 value = z.a;
                this.liveData.i(value);
                this.completer.a(value);
            } catch (Throwable error) {
                // Any Throwable, Errors included, is wrapped for liveData, while completer
                // receives the raw error.
                z.a_2.a_3 failure = new z.a_2.a_3(error);
                this.liveData.i(failure);
                this.completer.b(error);
            }
            Unit unit = Unit.a;
        } finally {
            if (trace) {
                dirFormat.e();
            }
        }
    }
}
