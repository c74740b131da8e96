/*
 * Acts as a stateless Function0 factory: only the selector is stored, and each invoke calls one
 * no-argument static helper afresh. Selectors 0 to 6 each map to their own helper. Any other int,
 * including negatives, reaches Qualities.a, so an out-of-range selector quietly yields that result
 * instead of failing.
 */
package androidx.compose.runtime;

import com.cynero.url_parser.impls.main_sites.twitter.Video;
import com.cynero.url_parser.impls.meta_data_links.dailymotion.models.Qualities;

import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage;
import io.ktor.client.request.forms.FormDslKt;
import io.ktor.util.StatelessHmacNonceManager;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonElementSerializer;

public final class m_2 implements Function0 {
    /**
     * The only state; it is fixed at construction, so every call of one instance goes to the same
     * helper.
     */
    public final int a;

    public m_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // The helper is called on each invoke, and the result is not cached in this
                // object.
                return ComputedProvidableCompositionLocal.a();
            case 1:
                return Video.a();
            case 2:
                return CreatePluginUtilsKt.a();
            case 3:
                return AcceptAllCookiesStorage.h();
            case 4:
                return FormDslKt.f();
            case 5:
                return StatelessHmacNonceManager.b();
            case 6:
                return JsonElementSerializer.b();
            default:
                // For example, a selector of 7 or -1 both end up here.
                return Qualities.a();
        }
    }
}
