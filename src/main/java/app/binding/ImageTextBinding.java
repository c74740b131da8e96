/*
 * Binds the active_online_image layout, a ConstraintLayout root with an ImageView, a
 * ShapeableImageView and a TextView. inflate makes the tree with no parent and passes it to bind.
 * bind resolves the three children in order and builds the holder, or throws naming the first id
 * it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final TextView label;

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

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the layout are not resolved against a
        // container until the caller adds getRoot() somewhere.
        return bind(inflater.inflate(R.layout.active_online_image, null, false));
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon field is read from the id errorTextView, so the view with that id must be
            // an ImageView or a subclass; otherwise the generic assignment throws
            // ClassCastException.
            id = R.id.errorTextView;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            // avatar is read from the id imagePreview. Field names differ from the layout ids, so
            // renaming an id means editing this lookup, not the field.
            id = R.id.imagePreview;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) break missingId;
            id = R.id.titleTextView;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;
            // The cast requires a ConstraintLayout root.
            return new ImageTextBinding((ConstraintLayout) rootView, icon, avatar, label);
        }
        // id still holds the failed lookup, so a missing titleTextView yields a message with that
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
