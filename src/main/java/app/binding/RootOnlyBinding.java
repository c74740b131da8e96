/*
 * Wraps R.layout.activity_replacing with no child references: inflate creates the tree detached
 * and bind only casts the root to ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;

public final class RootOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public RootOnlyBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_replacing, null, false));
    }

    @NonNull
    public static RootOnlyBinding bind(@NonNull View rootView) {
        // No lookup is made, so the only failure is a ClassCastException when rootView is not a
        // ConstraintLayout.
        return new RootOnlyBinding((ConstraintLayout) rootView);
    }
}
