/*
 * Binds the dialog_rename layout, whose root is a MaterialCardView, to a TextInputEditText, an
 * ImageView and a MaterialTextView. inflate creates the layout with no parent and passes it to
 * bind. bind checks three ids in order and throws naming the first one missing, or builds the
 * binding when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldeto.alldownloadvideos.R;

public final class SearchCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final MaterialTextView emptyText;
    @NonNull
    public final ImageView ivClear;

    /**
     * clearIcon is kept as ivClear, the rename dialog's close control.
     */
    public SearchCardBinding(@NonNull MaterialCardView root, @NonNull TextInputEditText searchInput,
                             @NonNull ImageView clearIcon, @NonNull MaterialTextView emptyText) {
        this.rootView = root;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
        this.ivClear = clearIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchCardBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root's layout_ attributes give no LayoutParams and the view
        // is not attached. The caller has to place it in a container.
        return bind(inflater.inflate(R.layout.dialog_rename, null, false));
    }

    @NonNull
    public static SearchCardBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw with id left on the failed view. For example, if
        // R.id.ivClear is absent, searchInput was found but emptyText is never looked up.
        missingId: {
            id = R.id.searchInput;
            TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) break missingId;
            id = R.id.ivClear;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) break missingId;
            id = R.id.emptyText;
            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break missingId;
            // The view passed to bind must be a MaterialCardView, or this cast throws
            // ClassCastException.
            return new SearchCardBinding((MaterialCardView) rootView, searchInput, clearIcon, emptyText);
        }
        // getResourceName throws Resources.NotFoundException if id is unknown, which would replace
        // the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
