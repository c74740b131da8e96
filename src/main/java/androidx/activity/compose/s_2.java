/*
 * Recomposition lambda that reruns v.a with the captured enabled flag and content, passing the
 * saved flags through updateChangedFlags with bit 0 forced on.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class s_2 implements Function2 {
    public final boolean a;
    public final Function2 b;
    public final int c;

    public s_2(boolean enabled, Function2 content, int changed) {
        this.a = enabled;
        this.b = content;
        this.c = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        v.a(this.a, this.b, composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
        return Unit.a;
    }
}
