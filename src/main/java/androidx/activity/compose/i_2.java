/*
 * Supplier whose a picks what invoke returns: Unit for 0, the results of four static calls for 1
 * to 4, and for any other value an IllegalStateException saying the saved state registry owner
 * composition local is not present.
 */
package androidx.activity.compose;

import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

import com.cynero.url_parser.impls.main_sites.insta.MetaData;

import io.ktor.client.request.forms.FormDslKt;
import io.ktor.http.Cookie;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0 {
    public final int a;

    public i_2(int type) {
        this.a = type;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each invoke repeats the selected call.
        switch (this.a) {
            case 0:
                return Unit.a;
            case 1:
                return SaveableStateRegistryKt.a();
            case 2:
                return MetaData.childSerializers2();
            case 3:
                return FormDslKt.b();
            case 4:
                return Cookie.d();
            default:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
        }
    }
}
