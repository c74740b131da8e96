/*
 * Holds a ConstraintLayout root and four views that are passed in already found: a LinearLayout, a
 * ProgressBar, a RecyclerView and a MaterialTextView. The class performs no inflation or lookup.
 * It only keeps the references in final fields and returns the root from getRoot, so any check
 * that the views exist belongs to the code calling the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialTextView emptyText;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Parameter order is contentLayout, progressBar, recyclerView, emptyText, which differs from
     * the field order. Every parameter has its own type, so a misordered call fails to compile
     * rather than binding the wrong view.
     */
    public RecyclerStateBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout contentLayout,
                                @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
                                @NonNull MaterialTextView emptyText) {
        this.rootView = root;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
