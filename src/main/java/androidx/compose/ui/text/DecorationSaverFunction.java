/*
 * A two-argument function selected by classId. Ids 0 to 2 save a TextDecoration, a TextUnit or a
 * TextFieldValue with a SaverScope. Any other id is a fold step over a coroutine context that
 * counts thread context elements, keeping the element itself in place of the first count.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnit;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;

public final class DecorationSaverFunction implements Function2 {
    public final int classId;

    public DecorationSaverFunction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj and obj2 to its own types, so the caller must pass the pair that
        // matches the instance's classId.
        switch (this.classId) {
            case 0:
                return SaversKt.p((SaverScope) obj, (TextDecoration) obj2);
            case 1:
                return SaversKt.b((SaverScope) obj, (TextUnit) obj2);
            case 2:
                return TextFieldValue.a((SaverScope) obj, (TextFieldValue) obj2);
            default:
                {
                    // Counts thread context elements; a count of zero yields the element itself
                    CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                    if (element instanceof ThreadContextElement) {
                        Integer count;
                        // An accumulator that is not an Integer, such as an element stored by an
                        // earlier step, is treated as having no count.
                        if (obj instanceof Integer) {
                            count = (Integer) obj;
                        } else {
                            count = null;
                        }
                        int intValue;
                        if (count != null) {
                            intValue = count;
                        } else {
                            // A missing count is taken as 1, so the step after a stored element
                            // yields 2. Starting from 0 with thread elements A, B and C, the
                            // accumulator goes A, then 2, then 3.
                            intValue = 1;
                        }
                        if (intValue == 0) {
                            obj = element;
                        } else {
                            obj = intValue + 1;
                        }
                    }
                    // Elements that are not ThreadContextElement leave the accumulator unchanged.
                    return obj;
                }
        }
    }
}
