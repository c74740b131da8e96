/*
 * A two-argument function whose behaviour is chosen by classId at construction. Id 0 saves an
 * AnnotatedString through SaversKt.l, and every other id saves a TextMotion through
 * Savers_androidKt.f, both with the given SaverScope.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextMotion;

import kotlin.jvm.functions.Function2;

public final class AnnotatedStringSaverFunction implements Function2 {
    /**
     * Set once per instance; only 0 is singled out, and any other value, negative ones included,
     * takes the TextMotion branch.
     */
    public final int classId;

    public AnnotatedStringSaverFunction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // The cast runs before the switch, so obj must be a SaverScope for every classId.
        SaverScope saverScope = (SaverScope) obj;
        switch (i) {
            case 0:
                return SaversKt.l(saverScope, (AnnotatedString) obj2);
            default:
                return Savers_androidKt.f(saverScope, (TextMotion) obj2);
        }
    }
}
