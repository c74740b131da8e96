/*
 * Adapts a composable-style call that takes a composer and a changed-flags value to one of two
 * static functions, passing two captured objects and a captured int along with it. Selector 0 uses
 * a ProvidedValue and a content Function2; any other selector uses a ComposableLambdaImpl and an
 * untyped value.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class j_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    public j_2(int i, int i2, Object obj, Object other) {
        // The constructor's second int is the selector and the first is forwarded as an argument,
        // so swapping them routes the call to the wrong branch.
        this.a = i2;
        this.c = obj;
        this.d = other;
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.a) {
            case 0:
                // The changed argument is unboxed, so a null or non-Integer value throws before
                // the call.
                return CompositionLocalKt.a((ProvidedValue) this.c, (Function2) this.d, this.b, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ComposableLambdaImpl.o((ComposableLambdaImpl) this.c, this.d, this.b, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
