/*
 * A one-argument function whose classId picks one of eleven conversions. Most branches delegate to
 * a text or networking helper with the argument cast to its expected type. One branch only checks
 * for a Boolean, and the last tests whether a character is a colon.
 */
package androidx.compose.ui.text;

import io.ktor.client.plugins.HttpRedirectKt;
import io.ktor.client.plugins.UserAgentConfig;
import io.ktor.client.plugins.UserAgentKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.forms.FormBuildersKt;
import io.ktor.util.collections.MapDelegatesKt;
import io.ktor.websocket.WebSocketExtensionHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProxyUnaryFunction implements Function1 {
    public final int classId;

    public ProxyUnaryFunction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return MultiParagraphKt.a((ParagraphInfo) obj);
            case 1:
                return Savers_androidKt.c(obj);
            case 2:
                ((Boolean) obj).getClass();
                // The cast checks that obj is a Boolean, and getClass throws on null; the value
                // itself is unused, and the branch returns Unit.
                return Unit.INSTANCE;
            case 3:
                return HttpRedirectKt.a((ClientPluginBuilder) obj);
            case 4:
                return UserAgentKt.a((UserAgentConfig) obj);
            case 5:
                return BuildersKt.u((HttpRequestBuilder) obj);
            case 6:
                return BuildersJvmKt.a((HttpRequestBuilder) obj);
            case 7:
                return FormBuildersKt.a((HttpRequestBuilder) obj);
            case 8:
                return MapDelegatesKt.b((Boolean) obj);
            case 9:
                return WebSocketExtensionHeader.a((String) obj);
            default:
                // Reached for any classId outside 0 to 9. For example, ':' gives true and 'a'
                // gives false; obj must be a Character, or the cast throws.
                return Boolean.valueOf(((Character) obj).charValue() == ':');
        }
    }
}
