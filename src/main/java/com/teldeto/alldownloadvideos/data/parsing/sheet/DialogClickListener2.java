/*
 * Click handler whose three Object fields change meaning with the mode: mode 0 submits the text
 * typed into a search card to a callback and then closes its dialog, and every other mode closes
 * the alert dialog held by a DialogHelper and then reports confirmation through a DialogCallback.
 * The creator must pass objects of the types the chosen mode casts to, or onClick throws
 * ClassCastException.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.binding.SearchCardBinding;

import com.teldeto.alldownloadvideos.utils.DialogCallback;
import com.teldeto.alldownloadvideos.utils.DialogHelper;

import kotlin.text.StringsKt;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object callback;
    public final Object dialog;

    public DialogClickListener2(Object holder, Object callback, Object dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentMode = this.mode;
        Object dialogObject = this.dialog;
        Object callbackObject = this.callback;
        Object holderObject = this.holder;
        switch (currentMode) {
            case 0:
                SearchCardBinding searchCardBinding = (SearchCardBinding) holderObject;
                SheetActionCallback sheetActionCallback = (SheetActionCallback) callbackObject;
                Dialog dialog = (Dialog) dialogObject;
                String text = String.valueOf(searchCardBinding.searchInput.getText());
                // isBlank is true for empty or whitespace-only text: "   " does nothing and leaves
                // the dialog open, while "cats" is passed to the callback and only then is the
                // dialog dismissed.
                if (!StringsKt.isBlank(text)) {
                    sheetActionCallback.invoke(text);
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                DialogHelper dialogHelper = (DialogHelper) holderObject;
                Activity activity = (Activity) callbackObject;
                DialogCallback dialogCallback = (DialogCallback) dialogObject;
                // Dismissal is requested before onConfirm runs, so the confirm step always comes
                // after the dialog close call.
                DialogHelper.dismissAlertDialog(activity, dialogHelper.alertDialog);
                dialogCallback.onConfirm();
                return;
        }
    }
}
