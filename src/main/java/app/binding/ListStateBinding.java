package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a list screen with loading, empty and retry states. It holds two separate
 * SwipeRefreshLayout fields, and only refreshLayout is the root.
 */
public final class ListStateBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ConstraintLayout listContainer;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SwipeRefreshLayout secondaryRefreshLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * Arguments are stored by position with no null check. Swapping two of the same type, such as
     * the three MaterialTextViews or the two SwipeRefreshLayouts, compiles but binds the wrong
     * views.
     */
    public ListStateBinding(@NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialButton retryButton, @NonNull TextView emptyText, @NonNull ConstraintLayout listContainer, @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout, @NonNull MaterialTextView titleText, @NonNull ProgressBar loadingProgress, @NonNull RecyclerView itemList, @NonNull SwipeRefreshLayout secondaryRefreshLayout, @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView messageText) {
        this.refreshLayout = refreshLayout;
        this.retryButton = retryButton;
        this.emptyText = emptyText;
        this.listContainer = listContainer;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.loadingProgress = loadingProgress;
        this.itemList = itemList;
        this.secondaryRefreshLayout = secondaryRefreshLayout;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }

    /**
     * Callers attach refreshLayout, not listContainer or secondaryRefreshLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return refreshLayout;
    }

}
