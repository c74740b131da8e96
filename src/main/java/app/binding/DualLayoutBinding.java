package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final RecyclerView itemList;

    /**
     * rootLayout and panelLayout share a type, so swapping them compiles but changes what getRoot
     * returns.
     */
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

}
