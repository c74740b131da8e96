/*
 * Holds references to a RelativeLayout root with a LinearLayout header, a ProgressBar, a
 * RecyclerView and a MaterialTextView, all passed to the constructor; there is no inflate or bind
 * method, so the caller finds the views. getRoot returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class RelativeListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final MaterialTextView emptyText;

    public RelativeListBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout headerLayout, @NonNull ProgressBar loadingProgress, @NonNull RecyclerView itemList, @NonNull MaterialTextView emptyText) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.loadingProgress = loadingProgress;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
