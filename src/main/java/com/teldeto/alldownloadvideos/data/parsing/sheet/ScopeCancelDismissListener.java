/*
 * Cancels the scope given at construction when a dialog is dismissed. The scope is not
 * null-checked, and coroutines launched in it afterwards are cancelled at once.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet;

import android.content.DialogInterface;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeCancelDismissListener implements DialogInterface.OnDismissListener {
    public final CoroutineScope scope;

    public ScopeCancelDismissListener(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CoroutineScopeKt.cancel(this.scope, null);
    }
}
