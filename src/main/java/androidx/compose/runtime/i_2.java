/*
 * Adapts a two-argument call to one of two static handlers, with a captured receiver chosen at
 * construction. Selector 0 forwards to ComposerKt.a with a RememberManager, an Integer and an
 * untyped value; any other selector forwards to SnapshotStateObserver.a with a Set and a Snapshot.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class i_2 implements Function2 {
    public final int a;
    public final Object b;

    public i_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object other) {
        Object receiver = this.b;
        switch (this.a) {
            case 0:
                // The first argument is cast to Integer and not unboxed, so a null passes through
                // to the handler.
                return ComposerKt.a((RememberManager) receiver, (Integer) obj, other);
            default:
                return SnapshotStateObserver.a((SnapshotStateObserver) receiver, (Set) obj, (Snapshot) other);
        }
    }
}
