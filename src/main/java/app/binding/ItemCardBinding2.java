package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import binding.ViewBinding;

/**
 * Binds a card with an icon, a shaped photo and a label under a constraint layout root.
 */
public final class ItemCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final MaterialTextView labelText;

  /**
   * Stores the four views as given, with no lookup or null check.
   */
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
}
