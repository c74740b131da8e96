/*
 * Binds activity_online_player: a ConstraintLayout root holding a thumbnail image, a media3
 * PlayerView, two side images and a text. inflate builds the tree without a parent and passes it
 * to bind. bind looks up the five children, several under ids that differ from the field names,
 * and then builds the holder or throws for the first absent id. The PlayerView is only referenced
 * here; this holder gives it no player.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class PlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView thumbnailImage;
    /**
     * A PlayerView shows media only once a Player is set on it, and nothing here sets one.
     */
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ShapeableImageView leftImage;
    @NonNull
    public final ShapeableImageView rightImage;
    @NonNull
    public final TextView titleText;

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

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so nothing is attached; the caller must use getRoot() as the
        // content view.
        return bind(inflater.inflate(R.layout.activity_online_player, null, false));
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.thumbnailImage;
            ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) break missingId;
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) break missingId;
            // leftImage is read from the id logo, so renaming that id in the layout means updating
            // this line, not the field.
            id = R.id.logo;
            ShapeableImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) break missingId;
            id = R.id.rightImage;
            ShapeableImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) break missingId;
            // titleText comes from the id captionTwo and is typed TextView, so any TextView
            // subclass at that id is accepted.
            id = R.id.captionTwo;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            // The root must be a ConstraintLayout for this cast.
            return new PlayerBinding((ConstraintLayout) rootView, thumbnailImage, playerView, leftImage,
                rightImage, titleText);
        }
        // For example, if thumbnailImage and playerView are found but logo is not, id is R.id.logo
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
