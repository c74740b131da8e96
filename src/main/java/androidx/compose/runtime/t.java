/*
 * Runs one deferred action chosen by a selector over a captured object. The actions include
 * forwarding to static helpers, calling a Callable, and enqueuing a work continuation after
 * checking it for cycles and writing it to the database. Others build a DAO or resolve a sessions
 * data file. Every branch runs inside one try block, so any throwable, checked or not, leaves
 * invoke with its original type through rethrow.
 */
package androidx.compose.runtime;

import android.content.Context;

import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.work.b_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.o0_2;
import androidx.work.impl.utils.c_2;

import io.ktor.http.Url;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class t implements Function0 {
    public final int a;
    public final Object b;

    public t(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.a) {
                case 0:
                    return Recomposer.e((Recomposer) this.b);
                case 1:
                    return MultiParagraphIntrinsics.b((MultiParagraphIntrinsics) this.b);
                case 2:
                    // A checked exception thrown by call is not wrapped; it reaches the caller
                    // unchanged through the catch below.
                    return ((Callable) this.b).call();
                case 3:
                    androidx.work.impl.b0 continuation = (androidx.work.impl.b0) this.b;
                    String tag = c_2.a;
                    o0_2 manager = continuation.b;
                    HashSet hashSet = new HashSet();
                    // The continuation's own IDs are copied so that the scan never touches
                    // continuation.f itself.
                    hashSet.addAll(continuation.f);
                    // This set comes from androidx.work.impl.b0.f, and any ID shared with the copy
                    // above marks a cycle.
                    HashSet parents = androidx.work.impl.b0.f(continuation);
                    Iterator it = hashSet.iterator();
                    boolean hasCycle = false;
                    while (true) {
                        if (!it.hasNext()) {
                            hashSet.removeAll(continuation.f);
                            break;
                        }
                        // For example, own IDs {A} and a returned set {A, B} match on A, so the
                        // loop stops and the exception below is thrown.
                        if (parents.contains((String) it.next())) {
                            hasCycle = true;
                            break;
                        }
                    }
                    // The cycle check comes before any database call, so a cyclic continuation
                    // leaves the database untouched.
                    if (hasCycle) {
                        throw new IllegalStateException("WorkContinuation has cycles (" + continuation + ")");
                    }
                    WorkDatabase workDatabase = manager.c;
                    b_2 configuration = manager.b;
                    workDatabase.b();
                    boolean shouldSchedule;
                    try {
                        // The continuation is processed inside the database section, and its
                        // scheduling decision is taken before workDatabase.p is called.
                        androidx.work.impl.utils.d_2.a(workDatabase, configuration, continuation);
                        shouldSchedule = c_2.a(continuation);
                        workDatabase.p();
                    } finally {
                        // The finally block makes workDatabase.f run even when processing or the
                        // decision throws; the exception then propagates to the catch below.
                        workDatabase.f();
                    }
                    // Scheduling happens only after the database section has closed, and only when
                    // the decision above was true.
                    if (shouldSchedule) {
                        androidx.work.impl.u.b(configuration, manager.c, manager.e);
                    }
                    return Unit.a;
                case 4:
                    return new dao.SessionDao((WorkDatabase_Impl) this.b);
                case 5:
                    // Resolves the sessions data file under the given Context and passes it to
                    // com.google.firebase.sessions.q_2.b before returning it, so callers get the
                    // same File that was passed there.
                    File file = androidx.work.d_2.d((Context) this.b, "firebaseSessions/sessionConfigsDataStore.data");
                    com.google.firebase.sessions.q_2.b(file);
                    return file;
                case 6:
                    return Url.c((Url) this.b);
                default:
                    // Every selector other than 0 to 6 reaches this branch.
                    return PluginGeneratedSerialDescriptor.b((PluginGeneratedSerialDescriptor) this.b);
            }
        } catch (Throwable th2) {
            // The return value is never used, because rethrow always throws; the throw keyword
            // only satisfies the compiler's flow check.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
