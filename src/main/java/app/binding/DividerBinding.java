/*
 * Wraps a ConstraintLayout root and one child view found under R.id.divider1, holding both as
 * final references. inflate builds the tree from R.layout.dialog_bottom_private_options and hands
 * it to bind, which looks up the child and either builds the binding or throws a
 * NullPointerException naming the id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class DividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    public DividerBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied and it stays
        // detached until the caller adds it somewhere.
        return bind(inflater.inflate(R.layout.dialog_bottom_private_options, null, false));
    }

    @NonNull
    public static DividerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider1;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) break missingId;
            return new DividerBinding((ConstraintLayout) rootView, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
