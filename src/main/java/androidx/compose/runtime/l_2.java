/*
 * Adapts a composable-style call taking a composer and a changed-flags value to one of two static
 * functions. Each constructor fixes its own selector, so the captured values always match the
 * branch that casts them: the CompositionLocalContext form sets 0, and the array form sets 1.
 * invoke forwards the captured objects and int together with the unboxed changed value.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.internal.ComposableLambdaNImpl;

import kotlin.jvm.functions.Function2;

public final class l_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    public l_2(CompositionLocalContext c, Function2 d, int b) {
        // Setting the selector here, rather than taking it as a parameter, ties it to the argument
        // types this constructor accepts.
        this.a = 0;
        this.c = c;
        this.d = d;
        this.b = b;
    }

    public l_2(Object[] c, int b, ComposableLambdaNImpl d) {
        // Any selector other than 0 falls to the default branch, so this form always reaches
        // ComposableLambdaNImpl.a.
        this.a = 1;
        this.c = c;
        this.b = b;
        this.d = d;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.a) {
            case 0:
                // The changed argument is unboxed, so a null value throws before the call is made.
                return CompositionLocalKt.b((CompositionLocalContext) this.c, (Function2) this.d, this.b, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ComposableLambdaNImpl.a((Object[]) this.c, this.b, (ComposableLambdaNImpl) this.d, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
