/*
 * Runs one of three jobs chosen by kind, with payload, arg and tag reinterpreted per kind. Kind 0
 * computes a value through a Function0 and passes it to the completer unless a shared flag was
 * already set. Kind 1 gets a configuration from androidx.emoji2.text.a_2.a, hands the thread pool
 * to its loader and passes an e_2 built from result and the pool on to it. Any other kind forwards
 * the three values to an external static call.
 */
package androidx.work;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object arg;
    public final Object tag;

    public DispatchRunnable(Object payload, Object arg, Object tag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.arg = arg;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AtomicBoolean cancellationRequested = (AtomicBoolean) this.payload;
                androidx.concurrent.futures.b_2.a_2 key = (androidx.concurrent.futures.b_2.a_2) this.arg;
                Function0 directExecutor = (Function0) this.tag;
                // When the flag is already set, neither the Function0 nor the completer is touched
                // and the run ends.
                if (!cancellationRequested.get()) {
                    try {
                        key.a(directExecutor.invoke());
                        break;
                    } catch (Throwable error) {
                        key.b(error);
                        break;
                    }
                }
                break;
            case 1:
                EmojiCompatInitializer.b_2 loadRunnable = (EmojiCompatInitializer.b_2) this.payload;
                androidx.emoji2.text.d_2.i_2 result = (androidx.emoji2.text.d_2.i_2) this.arg;
                ThreadPoolExecutor threadPool = (ThreadPoolExecutor) this.tag;
                try {
                    androidx.emoji2.text.d_2.c_2 config = androidx.emoji2.text.a_2.a(loadRunnable.a);
                    if (config != null) {
                        androidx.emoji2.text.g_2.b_2 loader = (androidx.emoji2.text.g_2.b_2) config.a;
                        // Writing f under loader.d orders this write with any other code that
                        // synchronizes on the same object.
                        synchronized (loader.d) {
                            loader.f = threadPool;
                        }
                        config.a.a(new androidx.emoji2.text.e_2(result, threadPool));
                        break;
                    } else {
                        // The throw is caught just below, so a missing configuration ends the same
                        // way as any other failure here.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable error) {
                    // On failure the pool is shut down and accepts no further tasks; on success it
                    // is left running for the loader.
                    result.a(error);
                    threadPool.shutdown();
                    break;
                }
            default:
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.a((com.mbridge.msdk.config.dynamic.binddata.wrapper.c_2) this.payload, (String) this.arg, this.tag);
                break;
        }
    }
}
