/*
 * Effect callback that pushes the enabled flag into both parts of the captured state, first a and
 * then b, and returns an f_2 built from the effect scope and that state.
 */
package androidx.activity.compose;

import effects.EffectScope;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    public final j_2 a;
    public final boolean b;

    public c_2(j_2 state, boolean enabled) {
        this.a = state;
        this.b = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        EffectScope scope = (EffectScope) obj;
        j_2 state = this.a;
        boolean enabled = this.b;
        state.a.setEnabled(enabled);
        state.b.f(enabled);
        return new f_2(scope, state);
    }
}
