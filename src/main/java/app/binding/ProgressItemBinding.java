/*
 * Binds an item layout holding an ImageView, a ShapeableImageView, a ProgressBar and three
 * MaterialTextViews. inflate creates the view, optionally adds it to the given parent, and then
 * hands it to bind. bind can also be used on a view that was inflated elsewhere. bind checks six
 * ids in order inside a labeled block; a missing view breaks out of the block to code that throws
 * with that id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final MaterialTextView durationText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final ImageView imageView;

    /**
     * The three MaterialTextView parameters share a type. Passing them in the wrong order compiles
     * but swaps title, subtitle and duration.
     */
    public ProgressItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
                               @NonNull ShapeableImageView avatarImage, @NonNull ProgressBar progressBar,
                               @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
                               @NonNull MaterialTextView durationText) {
        this.rootView = root;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root LayoutParams from its
        // layout_ attributes without adding it. This lets the attach step below happen only on
        // request.
        View root = inflater.inflate(R.layout.item_progress, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressItemBinding bind(@NonNull View rootView) {
        int id;
        // Any break missingId skips the return and lands on the throw, with id still holding the
        // id that failed. For example, if the progress bar is missing, id equals R.id.progressBar
        // when the exception is built.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;
            id = R.id.durationText;
            MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) break missingId;
            // bind requires the view passed in to be a ConstraintLayout. The cast throws
            // ClassCastException otherwise.
            return new ProgressItemBinding((ConstraintLayout) rootView, imageView, avatarImage, progressBar,
                titleText, subtitleText, durationText);
        }
        // getResourceName throws Resources.NotFoundException if id is unknown, which would replace
        // the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
