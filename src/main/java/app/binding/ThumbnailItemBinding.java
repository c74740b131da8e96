/*
 * Binds the item_status_list layout, whose root is a ConstraintLayout, to a RelativeLayout, three
 * ShapeableImageViews and a MaterialTextView. inflate creates the view, optionally adds it to the
 * parent, and passes it to bind. bind checks five ids in order and throws with the resource name
 * of the first one missing; otherwise it builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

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

public final class ThumbnailItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ShapeableImageView firstImage;
    /**
     * Holds the view found under R.id.ivDownload; there is no secondImage id.
     */
    @NonNull
    public final ShapeableImageView secondImage;
    @NonNull
    public final ShapeableImageView thirdImage;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * container comes before root here, unlike the other parameters. The three image parameters
     * share a type, so their order must match the call in bind.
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
        return rootView;
    }

    @NonNull
    public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams from its layout_
        // attributes. Whether it is added is decided by the flag below.
        View root = inflater.inflate(R.layout.item_status_list, parent, false);
        // This is only reached when attachToParent is true, and then parent must be non-null or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThumbnailItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw with id still naming the failed view. For example, if
        // R.id.ivDownload is absent, the third and fourth images are not looked up.
        missingId: {
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            id = R.id.firstImage;
            ShapeableImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) break missingId;
            id = R.id.ivDownload;
            ShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) break missingId;
            id = R.id.thirdImage;
            ShapeableImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) break missingId;
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            // The passed view must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ThumbnailItemBinding(container, (ConstraintLayout) rootView, firstImage, secondImage,
                thirdImage, titleText);
        }
        // getResourceName throws Resources.NotFoundException if id is unknown, which would replace
        // the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
