/*
 * Supplier that switches on a: cases 0 and 1 read a composition local and return null, cases 2 to
 * 4 return the result of a static call, and every other value falls through to the debug-detector
 * call.
 */
package androidx.activity.compose;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.backnav.BackPressedOwner;

import io.ktor.client.request.forms.FormDslKt;
import io.ktor.http.Cookie;
import io.ktor.http.HttpHeaderValueParserKt;
import io.ktor.util.debug.IntellijIdeaDebugDetector;

import kotlin.jvm.functions.Function0;

import locals.LocalRegistryOwner;

import registry.RegistryOwner;

public final class m_2 implements Function0 {
    public final int a;

    public m_2(int type) {
        this.a = type;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Returns null here rather than the composition local read into the variable.
                ProvidableCompositionLocal<BackPressedOwner> backPressedOwnerLocal = n_2.a;
                return null;
            case 1:
                ProvidableCompositionLocal<RegistryOwner> registryOwnerLocal = LocalRegistryOwner.local;
                return null;
            case 2:
                return FormDslKt.g();
            case 3:
                return Cookie.g();
            case 4:
                return HttpHeaderValueParserKt.b();
            default:
                // Negative values and anything above 4 reach this branch too, not only 5.
                return IntellijIdeaDebugDetector.a();
        }
    }
}
