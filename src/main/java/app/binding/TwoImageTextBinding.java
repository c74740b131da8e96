/*
 * Wraps a ConstraintLayout root holding two shapeable images and two material texts. Only bind is
 * provided, so the caller inflates the layout and passes its root in. bind finds the four children
 * in order and either builds the holder or throws, naming the first id it could not find.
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

public final class TwoImageTextBinding implements ViewBinding {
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

    /**
     * imageOne and imageTwo share a type, as do labelOne and labelTwo, so only the argument order
     * keeps each pair apart.
     */
    public TwoImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imageOne,
                               @NonNull ShapeableImageView imageTwo, @NonNull MaterialTextView labelOne,
                               @NonNull MaterialTextView labelTwo) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout containing all four ids below it; the root itself is not
     * searched.
     */
    @NonNull
    public static TwoImageTextBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so after a break it identifies the missing view.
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
            // The root cast fails with ClassCastException for any other root type.
            return new TwoImageTextBinding((ConstraintLayout) rootView, imageOne, imageTwo, labelOne,
                labelTwo);
        }
        // For example, if both images are found but labelOne is not, id is R.id.labelOne and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
