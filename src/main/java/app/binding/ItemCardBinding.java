/*
 * Binds R.layout.item_download_video, a LinearLayoutCompat card holding text and image views for
 * one list item. inflate builds the card against an optional parent, attaches it only on request,
 * and passes it to bind; bind resolves the six children in the order the constructor takes them
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat cardLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ShapeableImageView coverImage;

    /**
     * Filled by bind from the view whose id is R.id.moreButton, not an id named after the field.
     */
    @NonNull
    public final ShapeableImageView thumbImage;

    @NonNull
    public final ShapeableImageView badgeImage;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView dateText;

    public ItemCardBinding(@NonNull LinearLayoutCompat cardLayout, @NonNull MaterialTextView titleText, @NonNull ShapeableImageView coverImage, @NonNull ShapeableImageView thumbImage, @NonNull ShapeableImageView badgeImage, @NonNull MaterialTextView priceText, @NonNull MaterialTextView dateText) {
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.badgeImage = badgeImage;
        this.priceText = priceText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return cardLayout;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent with attachToRoot false gives the card layout params from parent; the add
        // happens below only when attachToParent is set, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_download_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.coverImage;
            ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) break missingId;
            // The lookup id and the field name differ here; a layout change must keep
            // R.id.moreButton on a ShapeableImageView, or bind throws the missing-id exception, or
            // a ClassCastException if the class differs.
            id = R.id.moreButton;
            ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) break missingId;
            id = R.id.badgeImage;
            ShapeableImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) break missingId;
            id = R.id.priceText;
            MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) break missingId;
            id = R.id.dateText;
            MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) break missingId;
            // The root cast comes last, so a root that is not a LinearLayoutCompat fails with
            // ClassCastException only after all six children were found.
            return new ItemCardBinding((LinearLayoutCompat) rootView, titleText, coverImage, thumbImage,
                badgeImage, priceText, dateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
