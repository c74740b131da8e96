/*
 * A two-argument function with two branches: classId 0 saves a LocaleList with a SaverScope, and
 * every other id combines a Pair and an Integer through ConnectionOptions.a.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.intl.LocaleList;

import io.ktor.http.cio.ConnectionOptions;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class SaverLocaleOrConnectionFunction implements Function2 {
    public final int classId;

    public SaverLocaleOrConnectionFunction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return SaversKt.O((SaverScope) obj, (LocaleList) obj2);
            // Any classId other than 0, negative ones included, takes this branch.
            default:
                return ConnectionOptions.a((Pair) obj, (Integer) obj2);
        }
    }
}
