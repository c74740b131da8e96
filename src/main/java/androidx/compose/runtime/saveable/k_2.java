/*
 * Supplies a value on demand from one of five no-argument factories, chosen by kind. Kinds 0 to 3
 * each map to one call, and kind 4 or any other value falls through to FileContentTypeKt.a().
 */
package androidx.compose.runtime.saveable;

import androidx.work.impl.WorkDatabase_Impl;

import com.cynero.url_parser.impls.main_sites.insta.InstagramData;

import io.ktor.client.plugins.cache.storage.UnlimitedStorage;
import io.ktor.http.FileContentTypeKt;

import kotlin.jvm.functions.Function0;

import workimpl.WorkDatabaseComponent;

public final class k_2 implements Function0 {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SaveableStateHolderKt.a();
            case 1:
                return new WorkDatabaseComponent();
            case 2:
                return InstagramData.urlListSerializer();
            case 3:
                return UnlimitedStorage.b();
            default:
                return FileContentTypeKt.a();
        }
    }

    /**
     * The database argument is ignored and kind is fixed at 1, so invoke always builds a new
     * WorkDatabaseComponent.
     */
    public k_2(WorkDatabase_Impl database) {
        this.kind = 1;
    }
}
