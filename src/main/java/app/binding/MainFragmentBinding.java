/*
 * Groups typed references to the views of a screen whose root is a SwipeRefreshLayout, with a
 * header, a search input, a RecyclerView, a warning text and several images and buttons. There is
 * no inflate or bind here: the constructor accepts fifteen views plus the root and stores them as
 * given. The caller is therefore responsible for finding each view. getRoot() returns the
 * SwipeRefreshLayout for attaching to the screen's container.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayoutCompat btn;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView headertext;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText serr;

  @NonNull
  public final ShapeableImageView ILogo;

  @NonNull
  public final ShapeableImageView avart;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final LinearLayout searchbar;

  @NonNull
  public final LinearLayout textsh;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed separately from rootView, although both are SwipeRefreshLayout. The constructor stores
   * whichever views it is given, so these two fields may be the same object or different ones.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final MaterialTextView warning;

  public MainFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull LinearLayoutCompat btn,
      @NonNull MaterialButton next, @NonNull TextView headertext,
      @NonNull ConstraintLayout contentLayout, @NonNull TextInputEditText serr,
      @NonNull ShapeableImageView ILogo, @NonNull ShapeableImageView avart,
      @NonNull ShapeableImageView icon, @NonNull LinearLayoutCompat header,
      @NonNull LinearLayout searchbar, @NonNull LinearLayout textsh,
      @NonNull MaterialTextView titleText, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull MaterialTextView warning) {
    this.rootView = rootView;
    this.btn = btn;
    this.next = next;
    this.headertext = headertext;
    this.contentLayout = contentLayout;
    this.serr = serr;
    this.ILogo = ILogo;
    this.avart = avart;
    this.icon = icon;
    this.header = header;
    this.searchbar = searchbar;
    this.textsh = textsh;
    this.titleText = titleText;
    this.list = list;
    this.refresh = refresh;
    this.warning = warning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
