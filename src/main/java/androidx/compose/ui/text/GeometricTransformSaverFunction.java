/*
 * A two-argument function selected by classId. Ids 0 and 1 save a TextGeometricTransform or an
 * Offset with a SaverScope. Any other id is a fold step that installs each thread context
 * element's state on the current thread and records the element with its returned value in the
 * shared ThreadContextState.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.style.TextGeometricTransform;

import coroutinestate.ThreadContextState;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;

public final class GeometricTransformSaverFunction implements Function2 {
    public final int classId;

    public GeometricTransformSaverFunction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return SaversKt.Q((SaverScope) obj, (TextGeometricTransform) obj2);
            case 1:
                return SaversKt.j((SaverScope) obj, (Offset) obj2);
            default:
                // Records each thread context element with its updated state
                ThreadContextState state = (ThreadContextState) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement<Object> threadElement = (ThreadContextElement) element;
                    // The index is the next free slot in the parallel values and elements arrays.
                    // Both arrays must hold at least as many entries as there are thread context
                    // elements folded, or the writes throw ArrayIndexOutOfBoundsException.
                    int i = state.index;
                    // updateThreadContext installs the element's state on this thread and returns
                    // the previous value, which is stored so it can be restored later.
                    state.values[i] = threadElement.updateThreadContext(state.context);
                    // The value and the element share slot i. For example, with index 0 the step
                    // fills values[0] and elements[0] and leaves the index at 1.
                    state.index = i + 1;
                    state.elements[i] = threadElement;
                }
                // Non-thread elements leave the state untouched; the same state object is returned
                // so the fold keeps passing it along.
                return state;
        }
    }
}
