/*
 * Pairs a ConstraintLayout root with a RecyclerView and a TextView that are handed in already
 * found. The class only stores them and returns the root from getRoot; it does no inflation or
 * lookup of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class EmptyListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The RecyclerView comes before the TextView in the parameter list, which is the reverse of
     * the field order. Their types differ, so a swapped call fails to compile.
     */
    public EmptyListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
                            @NonNull TextView emptyText) {
        this.rootView = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
