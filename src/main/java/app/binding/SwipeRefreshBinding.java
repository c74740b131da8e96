/*
 * Binds fragment_downloaded_media, whose root is a SwipeRefreshLayout holding a button, two linear
 * layouts, a title, a progress bar, a RecyclerView, a scroll view and a second text. inflate
 * creates the tree without a parent and passes it to bind. bind finds the children in order and
 * builds the holder, with the root filling two fields. A missing child ends bind with an exception
 * naming its id.
 */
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
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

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
    /**
     * emptyRefreshLayout is the same object as refreshLayout, since bind passes the cast root for
     * both; a listener or refreshing state set through one shows through the other.
     */
    @NonNull
    public final SwipeRefreshLayout emptyRefreshLayout;
    @NonNull
    public final MaterialTextView emptyText;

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

    @Override
    @NonNull
    public final View getRoot() {
        // Here the root is the SwipeRefreshLayout itself, not a ConstraintLayout as in most
        // sibling holders.
        return refreshLayout;
    }

  @NonNull
  public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a window or container.
    return bind(inflater.inflate(R.layout.fragment_downloaded_media, null, false));
  }

  @NonNull
  public static SwipeRefreshBinding bind(@NonNull View rootView) {
    // id follows each lookup, so a break leaves the id of the missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) break missingId;
      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) break missingId;
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) break missingId;
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) break missingId;
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) break missingId;
      // No lookup happens here, because findChildViewById never matches the root; the root is
      // taken directly. id is left unchanged, so a wrong root type fails as ClassCastException,
      // not with the missing-view message.
      SwipeRefreshLayout emptyRefreshLayout = (SwipeRefreshLayout) rootView;
      id = R.id.emptyText;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) break missingId;
      // The cast root is passed as both the first and the ninth argument, so refreshLayout and
      // emptyRefreshLayout share one view.
      return new SwipeRefreshBinding((SwipeRefreshLayout) rootView, actionButton, topLayout,
          bottomLayout, titleText, progressBar, recyclerList, scrollView, emptyRefreshLayout,
          emptyText);
    }
    // For example, if progressBar is found but recyclerList is not, id is R.id.recyclerList and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
