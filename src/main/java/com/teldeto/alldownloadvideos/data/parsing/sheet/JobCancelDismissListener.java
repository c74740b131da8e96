package com.teldeto.alldownloadvideos.data.parsing.sheet;

import android.content.DialogInterface;

import kotlinx.coroutines.g0_2;

import concurrency.CoroutineJob;

public final class JobCancelDismissListener implements DialogInterface.OnDismissListener {
    public final VideosParsingSheetHelper sheet;

    public JobCancelDismissListener(VideosParsingSheetHelper videosParsingSheetHelper) {
        this.sheet = videosParsingSheetHelper;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CoroutineJob scope2 = sheet.scope;
        if (scope2 != null) {
            g0_2.b(scope2, null);
        }
    }
}
