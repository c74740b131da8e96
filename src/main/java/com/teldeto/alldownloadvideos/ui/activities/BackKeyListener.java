package com.teldeto.alldownloadvideos.ui.activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    // Consumes the back key so it does not reach the dialog
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK, so both its down and up events are consumed and other keys
        // pass through.
        return keyCode == 4;
    }
}
