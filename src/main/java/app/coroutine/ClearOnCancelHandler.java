/*
 * Builds the cancellation callback for a DirectoryCreator wait. When run, it clears the owner's
 * state slot through the shared field updater and then releases the owner. The cause, value and
 * context arguments are cast but not used.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ClearOnCancelHandler implements Function3 {
    public final DirectoryCreator owner;

    /**
     * The waiter is accepted but not kept, so the handler acts only on the owner.
     */
    public ClearOnCancelHandler(DirectoryCreator directoryCreator, DirectoryCreator.Waiter waiter) {
        this.owner = directoryCreator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable cause = (Throwable) obj;
        Unit unit = (Unit) obj2;
        CoroutineContext context = (CoroutineContext) obj3;
        AtomicReferenceFieldUpdater updater = DirectoryCreator.stateUpdater;
        // Clearing the state before release means release runs with the slot already empty.
        updater.set(this.owner, null);
        this.owner.release(null);
        return Unit.INSTANCE;
    }
}
