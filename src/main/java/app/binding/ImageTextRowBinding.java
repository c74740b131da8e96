/*
 * Binds fragment_pager_page, whose root is a LinearLayoutCompat holding a shapeable image and a
 * material text. inflate creates the tree with no parent and hands it to bind. bind finds
 * imageView and then textView, and either wraps them with the root or throws when one is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final MaterialTextView textView;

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

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's width and height params take effect only after the
        // caller adds the root to a container.
        return bind(inflater.inflate(R.layout.fragment_pager_page, null, false));
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // id holds the current lookup, so the exception below names whichever of the two views was
        // missing.
        int id;
        missingId: {
            id = R.id.imageView;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            id = R.id.textView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break missingId;
            // Unlike most of these holders, the root is cast to LinearLayoutCompat, so the
            // layout's top element must be of that type.
            return new ImageTextRowBinding((LinearLayoutCompat) rootView, imageView, textView);
        }
        // For example, if imageView is found but textView is not, id is R.id.textView and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
