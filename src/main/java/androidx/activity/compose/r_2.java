/*
 * Lambda chosen by a: 0 registers the k_2 callback with the registrar held in b and returns a u
 * bound to both, while any other value passes b, c and the engine config argument to a static
 * config helper.
 */
package androidx.activity.compose;

import androidx.compose.runtime.DisposableEffectScope;

import backpress.BackCallbackRegistrar;

import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineKt$config$1;

import kotlin.jvm.functions.Function1;

public final class r_2 implements Function1 {
    public final int a;
    /**
     * b and c are typed as Object and only cast at invoke, so a pairing that does not match a
     * fails there with ClassCastException.
     */
    public final Object b;
    public final Object c;

    public r_2(int type, Object first, Object second) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                BackCallbackRegistrar backCallbackRegistrar = (BackCallbackRegistrar) this.b;
                k_2 callback = (k_2) this.c;
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                // Registration happens on each invoke, so calling it twice adds the callback
                // twice; the returned u holds the same registrar and callback.
                backCallbackRegistrar.addCallback(callback);
                return new u(backCallbackRegistrar, callback);
            default:
                return HttpClientEngineKt$config$1.b((Function1) this.b, (Function1) this.c, (HttpClientEngineConfig) obj);
        }
    }
}
