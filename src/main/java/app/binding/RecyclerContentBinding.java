/*
 * Binds R.layout.fragment_opened_tabs: a ConstraintLayout root with a LinearLayout header, a
 * RecyclerView and a ProgressBar. inflate creates the tree detached and bind resolves the three
 * children in order, building the binding or throwing a NullPointerException that names the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class RecyclerContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ProgressBar loadingProgress;

    public RecyclerContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout headerLayout, @NonNull RecyclerView itemList, @NonNull ProgressBar loadingProgress) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and its XML layout params are not
        // applied.
        return bind(inflater.inflate(R.layout.fragment_opened_tabs, null, false));
    }

    @NonNull
    public static RecyclerContentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the failure exit: any null lookup breaks to the throw with id
        // holding the id just tried.
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) break missingId;
            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) break missingId;
            id = R.id.loadingProgress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) break missingId;
            // The root cast comes after the lookups, so a root of another class throws
            // ClassCastException rather than the missing-id message.
            return new RecyclerContentBinding((ConstraintLayout) rootView, headerLayout, itemList,
                loadingProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: header and list found, loadingProgress absent, so id is R.id.loadingProgress
        // and the message ends in ":id/loadingProgress".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
