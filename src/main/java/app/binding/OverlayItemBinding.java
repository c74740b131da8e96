/*
 * Binds a grid item whose ConstraintLayout root holds a RelativeLayout, three ShapeableImageViews
 * and a MaterialTextView. inflate builds it against an optional parent, attaches it only when
 * asked and passes it to bind, which resolves the five children in order. This constructor takes
 * the RelativeLayout child first and the root second.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class OverlayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView imageOne;

  /**
   * containerLayout is a child found by R.id.containerLayout; getRoot returns rootLayout, not this
   * view.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final ShapeableImageView imageThree;

  @NonNull
  public final MaterialTextView labelText;

  public OverlayItemBinding(@NonNull RelativeLayout containerLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView imageOne,
      @NonNull ShapeableImageView imageTwo, @NonNull ShapeableImageView imageThree,
      @NonNull MaterialTextView labelText) {
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.containerLayout = containerLayout;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OverlayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_status_grid, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerLayout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) break missingId;
      id = R.id.imageOne;
      ShapeableImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) break missingId;
      // imageTwo is filled from R.id.ivDownload1, while imageOne and imageThree use IDs that match
      // their names.
      id = R.id.ivDownload1;
      ShapeableImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) break missingId;
      id = R.id.imageThree;
      ShapeableImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) break missingId;
      id = R.id.labelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) break missingId;
      // The arguments follow the constructor's order, containerLayout first and then the root cast
      // to ConstraintLayout. The two parameter types differ, so swapping them would not compile.
      return new OverlayItemBinding(containerLayout, (ConstraintLayout) rootView, imageOne, imageTwo,
          imageThree, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
