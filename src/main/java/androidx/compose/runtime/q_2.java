/*
 * Binds a receiver to a one-argument static call chosen by the selector. Selector 0 pairs a
 * MovableContentStateReference with a NestedMovableContent argument for NestedContentMap.a; any
 * other selector passes a SnapshotMutableStateImpl and the untyped argument to
 * SnapshotMutableStateImpl.a.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class q_2 implements Function1 {
    public final int a;
    public final Object b;

    public q_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object receiver = this.b;
        switch (this.a) {
            case 0:
                return NestedContentMap.a((MovableContentStateReference) receiver, (NestedMovableContent) obj);
            default:
                // The argument is passed on uncast, so any value type reaches the handler.
                return SnapshotMutableStateImpl.a((SnapshotMutableStateImpl) receiver, obj);
        }
    }
}
