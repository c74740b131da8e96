package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a divider. dividerView is typed as a plain View, so any view class fits this field.
 */
public final class DividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    public DividerBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
    }

    /**
     * rootLayout, not dividerView, is the root to attach.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
