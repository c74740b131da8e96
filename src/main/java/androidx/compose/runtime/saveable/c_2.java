/*
 * Routes a two-argument call to one of two helpers, chosen by kind. Kind 0 passes the stored
 * Saver, a SaverScope and a MutableState to RememberSaveableKt.a. Any other kind passes the stored
 * Function2, a String and a List to StringValuesKt.b.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2 {
    public final int kind;
    public final Object target;

    public c_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return RememberSaveableKt.a((Saver) this.target, (SaverScope) p1, (MutableState) p2);
            default:
                return StringValuesKt.b((Function2) this.target, (String) p1, (List) p2);
        }
    }
}
