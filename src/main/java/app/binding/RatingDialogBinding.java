package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.teldeto.alldownloadvideos.ui.ratingbar.ScaleRatingBar;

import viewbinding.ViewBinding;

/**
 * Only rootView, ratingBar and imageView are reachable. imageView is the ninth argument, not
 * iconImage, the second, though both are ShapeableImageViews.
 */
public final class RatingDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ScaleRatingBar ratingBar;
    @NonNull
    public final ShapeableImageView imageView;

    // Only the root, the rating bar and the image are kept; the other views are accepted but not stored.
    public RatingDialogBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView iconImage,
                               @NonNull LinearLayout linearLayout, @NonNull TextView buttonLater,
                               @NonNull ScaleRatingBar ratingBar, @NonNull TextView buttonNever,
                               @NonNull ConstraintLayout rootLayout, @NonNull TextView buttonRate,
                               @NonNull ShapeableImageView imageView, @NonNull MaterialTextView starTitleText) {
        this.rootView = root;
        this.ratingBar = ratingBar;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot gives the root passed first, not the inner ConstraintLayout that is also
        // accepted.
        return rootView;
    }
}
