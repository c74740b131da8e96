/*
 * Keeps a ConstraintLayout root, a RatingBar and a TextView label in public final fields so
 * callers can reach them directly. getRoot returns the root for attaching to a window or parent.
 * No lookup happens here, so every view must already be found when the constructor is called.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Nothing in this holder sets the rating, its step or the label text; callers do that through the
 * fields.
 */
public final class RatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView label;

    public RatingBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView view,
                         @NonNull RatingBar ratingBar, @NonNull TextView label, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
