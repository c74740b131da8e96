package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list with a header and a loading indicator. The references are final and set once
 * in the constructor.
 */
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

    /**
     * Callers attach rootLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
