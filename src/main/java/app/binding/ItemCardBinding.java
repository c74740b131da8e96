package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for an item card with title, price and date texts plus cover, thumbnail and badge
 * images, with cardLayout as root.
 */
public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat cardLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final ShapeableImageView thumbImage;

    @NonNull
    public final ShapeableImageView badgeImage;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView dateText;

    /**
     * The three ShapeableImageView parameters share a type, so only their position keeps them
     * apart and a swap compiles silently.
     */
    public ItemCardBinding(@NonNull LinearLayoutCompat cardLayout, @NonNull MaterialTextView titleText, @NonNull ShapeableImageView coverImage, @NonNull ShapeableImageView thumbImage, @NonNull ShapeableImageView badgeImage, @NonNull MaterialTextView priceText, @NonNull MaterialTextView dateText) {
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.badgeImage = badgeImage;
        this.priceText = priceText;
        this.dateText = dateText;
    }

    /**
     * cardLayout is the view to attach.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return cardLayout;
    }

}
