/*
 * A two-argument function selected by classId. Id 0 saves a LineHeightStyle, id 1 compares two
 * videos by modification time for sorting, and any other id looks up a serializer for a class and
 * its type argument serializers.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

import com.teldeto.alldownloadvideos.utils.Video2;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;

public final class LineHeightSaverOrSerializerFunction implements Function2 {
    public final int classId;

    public LineHeightSaverOrSerializerFunction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return SaversKt.w((SaverScope) obj, (LineHeightStyle) obj2);
            case 1:
                {
                    // Orders videos newest first by modification time
                    Video2 first = (Video2) obj;
                    Video2 second = (Video2) obj2;
                    long firstMillis = first.modifiedMillis;
                    long secondMillis = second.modifiedMillis;
                    // With times 2000 and 1000 the result is -1, so the newer first video sorts
                    // earlier; equal times give 0 and keep the order stable.
                    return firstMillis > secondMillis ? -1 : firstMillis < secondMillis ? 1 : 0;
                }
            // Any classId other than 0 or 1 lands here.
            default:
                return SerializersCacheKt.d((KClass) obj, (List) obj2);
        }
    }
}
