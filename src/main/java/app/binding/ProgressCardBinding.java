/*
 * Binds R.layout.activity_splash: inflate builds the tree with no parent and bind finds a
 * ProgressBar under R.id.progressCardProgressBar and a MaterialTextView under R.id.statusText,
 * pairing them with the ConstraintLayout root or throwing a NullPointerException that names the
 * first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialTextView statusText;

    public ProgressCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar, @NonNull MaterialTextView statusText) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's XML layout params are dropped until the caller attaches it.
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so when both children are missing the message names
            // progressCardProgressBar.
            id = R.id.progressCardProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.statusText;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) break missingId;
            // The root cast happens only after both lookups; a root of another class gives
            // ClassCastException.
            return new ProgressCardBinding((ConstraintLayout) rootView, progressBar, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
