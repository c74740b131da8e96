package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a progress card: a progress bar and a status text, with rootLayout as root.
 */
public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialTextView statusText;

    /**
     * References are final and set only here, so a re-inflated layout needs a new binding.
     */
    public ProgressCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar, @NonNull MaterialTextView statusText) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
