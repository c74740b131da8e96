package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

/**
 * Binds a thumbnail item. Only the root layout, the container, three image views and a title are
 * held, and all of them are required.
 */
public final class ThumbnailItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ShapeableImageView firstImage;
    @NonNull
    public final ShapeableImageView secondImage;
    @NonNull
    public final ShapeableImageView thirdImage;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Unlike the other bindings, the container comes first and the root second. The three image
     * views share a type and are matched by position.
     */
    public ThumbnailItemBinding(@NonNull RelativeLayout container, @NonNull ConstraintLayout root,
                                @NonNull ShapeableImageView firstImage, @NonNull ShapeableImageView secondImage,
                                @NonNull ShapeableImageView thirdImage, @NonNull MaterialTextView titleText) {
        this.rootView = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout, not the container passed first.
        return rootView;
    }
}
