/*
 * Adapts a three-argument completion callback to one of two targets, chosen by kind. Kind 0
 * releases an AddVideoCoroutine, and any other kind forwards only the throwable to a one-argument
 * function.
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CompletionHandlerAdapter implements Function3 {
    /**
     * Selects the branch in invoke and decides how target is cast.
     */
    public final int kind;
    public final Object target;

    public CompletionHandlerAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The throwable, value and context are ignored; release runs whatever the outcome.
                AddVideoCoroutine addVideoCoroutine = (AddVideoCoroutine) this.target;
                Throwable cause = (Throwable) obj;
                Unit unit = (Unit) obj2;
                CoroutineContext context = (CoroutineContext) obj3;
                addVideoCoroutine.release();
                return Unit.INSTANCE;
            default:
                // The throwable is passed on as is, so it may be null when there was no failure.
                Function1 callback = (Function1) this.target;
                Throwable error = (Throwable) obj;
                CoroutineContext callbackContext = (CoroutineContext) obj3;
                callback.invoke(error);
                return Unit.INSTANCE;
        }
    }
}
