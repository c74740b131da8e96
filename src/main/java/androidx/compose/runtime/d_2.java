/*
 * Defers a call on two captured objects until invoke runs. Selector 0 passes a ComposerImpl and a
 * MovableContentStateReference to ComposerImpl.a; every other selector passes a List and a Url to
 * Url.b.
 */
package androidx.compose.runtime;

import io.ktor.http.Url;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(int i, Object obj, Object other) {
        this.a = i;
        this.b = obj;
        this.c = other;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object first = this.b;
        Object second = this.c;
        // Any value other than 0 takes the default branch, so the stored objects must then be a
        // List and a Url.
        switch (this.a) {
            case 0:
                return ComposerImpl.a((ComposerImpl) first, (MovableContentStateReference) second);
            default:
                return Url.b((List) first, (Url) second);
        }
    }
}
