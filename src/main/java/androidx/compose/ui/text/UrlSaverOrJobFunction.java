/*
 * A two-argument function selected by classId. Id 0 saves a UrlAnnotation with a SaverScope. Id 1
 * is a fold step that records whether any element is a kotlinx.coroutines.x, and any other id is a
 * fold step that keeps the first thread context element found.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;

public final class UrlSaverOrJobFunction implements Function2 {
    public final int classId;

    public UrlSaverOrJobFunction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return SaversKt.e((SaverScope) obj, (UrlAnnotation) obj2);
            case 1:
                {
                    boolean found = (Boolean) obj;
                    CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                    // Once true, the result stays true, so a fold starting from false ends true if
                    // any element matched.
                    return found || element instanceof kotlinx.coroutines.x;
                }
            default:
                {
                    // Keeps the first thread context element met while folding
                    ThreadContextElement found = (ThreadContextElement) obj;
                    CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                    // A non-null accumulator is returned as is, so later elements never replace
                    // it. For a plain element A followed by thread elements B and C, the
                    // accumulator goes null, B, B.
                    if (found == null) {
                        if (element instanceof ThreadContextElement) {
                            found = (ThreadContextElement) element;
                        } else {
                            found = null;
                        }
                    }
                    return found;
                }
        }
    }
}
