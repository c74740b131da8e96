/*
 * Supplies, on each invoke, whatever SparseArraySerializer.SparseArraySurrogate.a() returns; it
 * holds no state.
 */
package androidx.savedstate.serialization.serializers;

import kotlin.jvm.functions.Function0;

public final class SparseArraySurrogateSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SparseArraySerializer.SparseArraySurrogate.a();
    }
}
