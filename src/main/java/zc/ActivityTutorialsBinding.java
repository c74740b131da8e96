/*
 * Binds the tutorials layout's single container frame: inflate creates the layout detached, and
 * bind looks up container beneath the root, returning the pair or throwing a NullPointerException
 * that names the missing id.
 */
package zc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.alldownloadvideos.R;

/**
 * References for activity_tutorials: the frame that hosts the tutorial fragment.
 */
public final class ActivityTutorialsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    public ActivityTutorialsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_tutorials, null, false));
    }

    @NonNull
    public static ActivityTutorialsBinding bind(@NonNull View rootView) {
        // With one view there is no labelled block; id is kept in a variable so the error path can
        // name it.
        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            // Both the root and container must be FrameLayouts; the root's type is enforced only
            // by this cast.
            return new ActivityTutorialsBinding((FrameLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
