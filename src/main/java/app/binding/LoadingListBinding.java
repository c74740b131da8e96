/*
 * Binds the views of a list screen that has a loading area, a progress bar, a RecyclerView and a
 * warning text. inflate() creates the layout from R.layout.activity_browser_history without a
 * parent and hands the tree to bind(). bind() finds eight required child views by id in a fixed
 * order and throws, naming the first one missing. The resulting object only holds references;
 * callers attach getRoot() themselves.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class LoadingListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ShapeableImageView ILogo;

  @NonNull
  public final ShapeableImageView avart;

  @NonNull
  public final LinearLayout historyDel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView warning;

  public LoadingListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btn,
      @NonNull ConstraintLayout loadingContainer, @NonNull ShapeableImageView ILogo,
      @NonNull ShapeableImageView avart, @NonNull LinearLayout historyDel,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView list,
      @NonNull MaterialTextView warning) {
    this.rootView = rootView;
    this.btn = btn;
    this.loadingContainer = loadingContainer;
    this.ILogo = ILogo;
    this.avart = avart;
    this.historyDel = historyDel;
    this.progressBar = progressBar;
    this.list = list;
    this.warning = warning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the inflated tree detached. The caller
    // must therefore add getRoot() to a window or container, and no parent layout parameters are
    // applied to the root.
    return bind(inflater.inflate(R.layout.activity_browser_history, null, false));
  }

  @NonNull
  public static LoadingListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break leaves id at the view that failed. For
    // instance, with btn and loadingContainer present but ILogo absent, the exception names the
    // ILogo resource.
    missingId: {
      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) break missingId;
      id = R.id.loadingContainer;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) break missingId;
      id = R.id.ILogo;
      ShapeableImageView ILogo = ViewBindings.findChildViewById(rootView, id);
      if (ILogo == null) break missingId;
      id = R.id.avart;
      ShapeableImageView avart = ViewBindings.findChildViewById(rootView, id);
      if (avart == null) break missingId;
      id = R.id.historyDel;
      LinearLayout historyDel = ViewBindings.findChildViewById(rootView, id);
      if (historyDel == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) break missingId;
      id = R.id.warning;
      MaterialTextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) break missingId;
      // The root is cast to RelativeLayout only after all eight lookups succeed. A root of another
      // type therefore fails with ClassCastException rather than the missing-view message.
      return new LoadingListBinding((RelativeLayout) rootView, btn, loadingContainer, ILogo, avart,
          historyDel, progressBar, list, warning);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
