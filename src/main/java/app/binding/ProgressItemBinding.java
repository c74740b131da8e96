package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

/**
 * Binds a progress row with an image, an avatar, a progress bar and three texts. All of them are
 * required.
 */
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
     * Arguments are positional. The plain ImageView comes second, before the avatar, and the three
     * MaterialTextViews run title, subtitle, duration, so swapping same-typed ones compiles and
     * binds the wrong view.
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
        // Returns the root ConstraintLayout that the constructor stored first.
        return rootView;
    }
}
