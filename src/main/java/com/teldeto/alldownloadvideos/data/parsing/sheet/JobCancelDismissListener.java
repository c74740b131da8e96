/*
 * When the parsing sheet's dialog is dismissed, cancels the coroutine scope the sheet helper holds
 * at that moment.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet;

import android.content.DialogInterface;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class JobCancelDismissListener implements DialogInterface.OnDismissListener {
    public final VideosParsingSheetHelper sheet;

    public JobCancelDismissListener(VideosParsingSheetHelper videosParsingSheetHelper) {
        this.sheet = videosParsingSheetHelper;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CoroutineScope scope2 = sheet.scope;
        // The scope is read at dismiss time and may be null, and then nothing is cancelled.
        if (scope2 != null) {
            CoroutineScopeKt.cancel(scope2, null);
        }
    }
}
