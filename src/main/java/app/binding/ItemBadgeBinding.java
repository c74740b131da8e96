/*
 * Holds typed references to a badge item's root ConstraintLayout, its shaped image and its text,
 * so callers can set them without lookups. The constructor stores the views exactly as passed.
 * getRoot() returns the root for attaching to a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView badgeIcon;

  @NonNull
  public final MaterialTextView badgeText;

  public ItemBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView badgeIcon, @NonNull MaterialTextView badgeText) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
