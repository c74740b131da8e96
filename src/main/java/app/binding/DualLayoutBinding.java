/*
 * Binds R.layout.fragment_queue, whose ConstraintLayout root holds a ConstraintLayout panel under
 * R.id.queuePanelLayout and a RecyclerView under R.id.itemList. inflate creates the tree and
 * attaches it on request, then bind resolves both children in order and builds the binding; a
 * failed lookup ends in a NullPointerException that names the id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class DualLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final RecyclerView itemList;

    public DualLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout panelLayout, @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.panelLayout = panelLayout;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DualLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // parent is passed with attachToRoot false, so the root's layout params are resolved
        // against parent while the method returns the item root and leaves attaching to the step
        // below.
        View root = inflater.inflate(R.layout.fragment_queue, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null even though
            // it is marked @Nullable.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.queuePanelLayout;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            // Breaking here leaves id at R.id.queuePanelLayout, so the thrown message names that
            // entry rather than itemList.
            if (panelLayout == null) break missingId;
            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) break missingId;
            return new DualLayoutBinding((ConstraintLayout) rootView, panelLayout, itemList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
