/*
 * Recomposition lambda that calls h_2.a again with the captured enabled flag and back callback.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class e_2 implements Function2 {
    public final boolean a;
    public final Function0 b;
    public final int c;

    public e_2(boolean enabled, int changed, Function0 onBack) {
        this.a = enabled;
        this.b = onBack;
        this.c = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the saved flags before updateChangedFlags so the rerun is forced instead
        // of being skipped; the incoming changed value plays no part.
        h_2.a(this.a, this.b, composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
        return Unit.a;
    }
}
