package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a media3 PlayerView together with three ShapeableImageViews and a title. This class only
 * stores the view and does not attach or release a player.
 */
public final class PlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView thumbnailImage;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ShapeableImageView leftImage;
    @NonNull
    public final ShapeableImageView rightImage;
    @NonNull
    public final TextView titleText;

    /**
     * thumbnailImage, leftImage and rightImage are all ShapeableImageView, so their order here is
     * what assigns each one.
     */
    public PlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView thumbnailImage,
                         @NonNull PlayerView playerView, @NonNull ShapeableImageView leftImage,
                         @NonNull ShapeableImageView rightImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.playerView = playerView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
