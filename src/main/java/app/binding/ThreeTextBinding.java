/*
 * Wraps a ConstraintLayout root holding two shapeable images and three material texts. There is
 * bind but no inflate, so the caller inflates the layout by its own means and passes the root in.
 * bind then finds the five children in order and either builds the holder or throws, naming the
 * first absent id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView imageOne;
    @NonNull
    public final ShapeableImageView imageTwo;
    @NonNull
    public final MaterialTextView labelOne;
    @NonNull
    public final MaterialTextView labelTwo;
    @NonNull
    public final MaterialTextView labelThree;

    public ThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imageOne,
                            @NonNull ShapeableImageView imageTwo, @NonNull MaterialTextView labelOne,
                            @NonNull MaterialTextView labelTwo, @NonNull MaterialTextView labelThree) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout with all five ids among its descendants,
     * since the root itself is never matched by findChildViewById.
     */
    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress so that a break leaves the missing view's id.
        int id;
        missingId: {
            id = R.id.imageOne;
            ShapeableImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) break missingId;
            id = R.id.imageTwo;
            ShapeableImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) break missingId;
            id = R.id.labelOne;
            MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) break missingId;
            id = R.id.labelTwo;
            MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) break missingId;
            id = R.id.labelThree;
            MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) break missingId;
            // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new ThreeTextBinding((ConstraintLayout) rootView, imageOne, imageTwo, labelOne, labelTwo,
                labelThree);
        }
        // For example, if imageOne, imageTwo and labelOne are found but labelTwo is not, id is
        // R.id.labelTwo and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
