package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import binding.ViewBinding;

/**
 * Overlay item with three shaped images and a label under a constraint layout root.
 */
public final class OverlayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final ShapeableImageView imageThree;

  @NonNull
  public final MaterialTextView labelText;

  /**
   * containerLayout is the first parameter and rootLayout the second, unlike the field order.
   * getRoot still returns the ConstraintLayout, not the container.
   */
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
}
