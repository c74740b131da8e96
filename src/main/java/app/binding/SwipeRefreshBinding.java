package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Unlike most bindings here, the root is a SwipeRefreshLayout rather than a ConstraintLayout. Code
 * that casts getRoot() to ConstraintLayout fails for this binding.
 */
public final class SwipeRefreshBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayout emptyRefreshLayout;
    @NonNull
    public final MaterialTextView emptyText;

    /**
     * This binding has two SwipeRefreshLayouts, two LinearLayouts and two MaterialTextViews. For
     * those shared types, argument order alone decides which field gets which view.
     */
    public SwipeRefreshBinding(@NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialButton actionButton,
                               @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout,
                               @NonNull MaterialTextView titleText, @NonNull ProgressBar progressBar,
                               @NonNull RecyclerView recyclerList, @NonNull ScrollView scrollView,
                               @NonNull SwipeRefreshLayout emptyRefreshLayout, @NonNull MaterialTextView emptyText) {
        this.refreshLayout = refreshLayout;
        this.actionButton = actionButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.scrollView = scrollView;
        this.emptyRefreshLayout = emptyRefreshLayout;
        this.emptyText = emptyText;
    }

    /**
     * Returns refreshLayout, the first constructor argument, not emptyRefreshLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return refreshLayout;
    }
}
