/*
 * Binds R.layout.fragment_local_videos, whose root is a SwipeRefreshLayout with descendants
 * including a RecyclerView, a loading ProgressBar, header and footer LinearLayouts, several texts
 * and two MaterialButtons. inflate makes a detached tree and passes it to bind, which resolves the
 * children in order and throws a NullPointerException naming the first missing id. The root is
 * exposed twice, as refreshLayout and as secondaryRefreshLayout.
 */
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
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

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

    /**
     * When built by bind, this is the same object as refreshLayout, since bind takes both from
     * rootView instead of looking up a separate view.
     */
    @NonNull
    public final SwipeRefreshLayout secondaryRefreshLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final MaterialButton btnAllowPermission;

    /**
     * Argument order mirrors bind; refreshLayout and secondaryRefreshLayout are both
     * SwipeRefreshLayout, and bind passes rootView in both slots.
     */
    public ListStateBinding(@NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialButton retryButton, @NonNull TextView emptyText, @NonNull ConstraintLayout listContainer, @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout, @NonNull MaterialTextView titleText, @NonNull ProgressBar loadingProgress, @NonNull RecyclerView itemList, @NonNull SwipeRefreshLayout secondaryRefreshLayout, @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView messageText, @NonNull MaterialButton btnAllowPermission) {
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
        this.btnAllowPermission = btnAllowPermission;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return refreshLayout;
    }

  @NonNull
  public static ListStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied until the caller attaches
    // it.
    return bind(inflater.inflate(R.layout.fragment_local_videos, null, false));
  }

  @NonNull
  public static ListStateBinding bind(@NonNull View rootView) {
    // The labeled block is the shared failure exit: each absent child breaks out past the return
    // to the throw, with id still set to the id being tried.
    int id;
    missingId: {
      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) break missingId;
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) break missingId;
      id = R.id.listContainer;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) break missingId;
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) break missingId;
      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) break missingId;
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) break missingId;
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) break missingId;
      // No lookup is made for this field, so id is not reassigned and no break can happen here;
      // the cast throws ClassCastException if the root is not a SwipeRefreshLayout, before the
      // remaining lookups run.
      SwipeRefreshLayout secondaryRefreshLayout = (SwipeRefreshLayout) rootView;
      // Lookups resume after the root cast; if subtitleText is missing the message names
      // R.id.subtitleText, not itemList.
      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) break missingId;
      id = R.id.btnAllowPermission;
      MaterialButton btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPermission == null) break missingId;
      // rootView is cast again for refreshLayout; by this point the earlier cast has already
      // proved its class.
      return new ListStateBinding((SwipeRefreshLayout) rootView, retryButton, emptyText,
          listContainer, headerLayout, footerLayout, titleText, loadingProgress, itemList,
          secondaryRefreshLayout, subtitleText, messageText, btnAllowPermission);
    }
    // Example: with every child present except btnAllowPermission, id is R.id.btnAllowPermission
    // and the message ends in ":id/btnAllowPermission".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
