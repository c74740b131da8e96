/*
 * Treats one MaterialTextView as both primaryText and secondaryText: bind casts rootView once per
 * slot, so both fields and getRoot return the same view, and a root of another class throws
 * ClassCastException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    public TwoTextBinding(@NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return primaryText;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        return new TwoTextBinding((MaterialTextView) rootView, (MaterialTextView) rootView);
    }
}
