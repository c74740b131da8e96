package com.teldeto.alldownloadvideos.data.parsing.sheet;

import android.content.DialogInterface;

import kotlinx.coroutines.g0_2;

import concurrency.CoroutineJob;

public final class ScopeCancelDismissListener implements DialogInterface.OnDismissListener {
    public final CoroutineJob scope;

    public ScopeCancelDismissListener(CoroutineJob scope) {
        this.scope = scope;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        g0_2.b(this.scope, null);
    }
}
