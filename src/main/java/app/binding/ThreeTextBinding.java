package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Two shaped images and three labels under a ConstraintLayout root.
 */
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

    /**
     * There are two ShapeableImageViews and three MaterialTextViews. A swap within either group
     * compiles and puts text or images in the wrong place.
     */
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
}
