/*
 * Runs a save step for a SaverScope and a value. The first argument is cast to SaverScope before
 * the kind is checked. Kind 0 hands both arguments to SaverKt.a, and any other kind casts the
 * value to VerbatimTtsAnnotation for SaversKt.D.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.VerbatimTtsAnnotation;

import kotlin.jvm.functions.Function2;

public final class m_2 implements Function2 {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        SaverScope scope = (SaverScope) p1;
        switch (kind) {
            case 0:
                return SaverKt.a(scope, p2);
            default:
                return SaversKt.D(scope, (VerbatimTtsAnnotation) p2);
        }
    }
}
