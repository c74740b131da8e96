/*
 * Holds references to a ConstraintLayout item with an ImageView, a ShapeableImageView and a
 * MaterialTextView. There is only bind, so the view must already be inflated by the caller. bind
 * finds the three children by ID in order, stops at the first missing one and reports its resource
 * name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final MaterialTextView labelText;

  public ItemCardBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView,
      @NonNull ShapeableImageView photoImage, @NonNull MaterialTextView labelText) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.photoImage = photoImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCardBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconView;
      // findChildViewById returns null rather than throwing when no child carries the ID, which is
      // what lets each check break out of the labelled block.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) break missingId;
      id = R.id.photoImage;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) break missingId;
      id = R.id.labelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) break missingId;
      // The root cast is done last, so a wrong root type is reported only after all three children
      // were found.
      return new ItemCardBinding2((ConstraintLayout) rootView, iconView, photoImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
