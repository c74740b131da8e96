package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * References for an icon, a shaped avatar and a text label under a ConstraintLayout root.
 */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final TextView label;

    /**
     * ShapeableImageView is an ImageView, so a shaped view passed as icon still compiles. Only the
     * avatar parameter rejects a plain ImageView.
     */
    public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                            @NonNull ShapeableImageView avatar, @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.avatar = avatar;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
