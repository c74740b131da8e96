/*
 * Effect callback that sets the enabled flag on the k_2 callback through f, then returns a t bound
 * to the effect scope and that callback.
 */
package androidx.activity.compose;

import effects.EffectScope;

import kotlin.jvm.functions.Function1;

public final class q_2 implements Function1 {
    public final k_2 a;
    public final boolean b;

    public q_2(k_2 callback, boolean enabled) {
        this.a = callback;
        this.b = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        EffectScope scope = (EffectScope) obj;
        k_2 callback = this.a;
        boolean enabled = this.b;
        callback.f(enabled);
        return new t(scope, callback);
    }
}
