package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Row binding whose root is a LinearLayoutCompat, not a ConstraintLayout. getRoot() returns it as
 * a plain View.
 */
public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final MaterialTextView textView;

    /**
     * Holds one shaped image and one text view, both stored as given.
     */
    public ImageTextRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull ShapeableImageView imageView,
                               @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
