/*
 * A no-argument function whose classId, fixed at construction, picks one of eight results. Ids 0
 * to 6 each call a specific factory or accessor, and any other id returns a default
 * GetInDeviceResponse. Nothing is cached, so each invoke calls the chosen source again.
 */
package androidx.compose.ui.text;

import com.cynero.url_parser.commons.impl.get_in_device_api.model.GetInDeviceResponse;
import com.cynero.url_parser.impls.main_sites.twitter.Media;
import com.teldeto.alldownloadvideos.ui.activities.LanguageActivity;

import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.request.forms.FormDslKt;
import io.ktor.http.HttpHeaderValueParserKt;
import io.ktor.http.content.BlockingBridgeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantSupplierFunction implements Function0 {
    /**
     * Only 0 to 6 have their own branch; every other value reaches the default.
     */
    public final int classId;

    public ConstantSupplierFunction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SpanStyleKt.a();
            case 1:
                return Media.videoListSerializer();
            case 2:
                // The field is read and its value discarded, so this branch only ever returns
                // Unit.
                int i = LanguageActivity.NO_STATE;
                return Unit.INSTANCE;
            case 3:
                return ClientPluginBuilder.a();
            case 4:
                return FormDslKt.h();
            case 5:
                return HttpHeaderValueParserKt.a();
            case 6:
                return BlockingBridgeKt.a();
            // Reached for any classId outside 0 to 6, negative ones included.
            default:
                return GetInDeviceResponse.createDefault();
        }
    }
}
