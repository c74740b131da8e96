package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

/**
 * Binds an image inside a CardView under a constraint layout root.
 */
public final class CardImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The views are stored as given. getRoot returns rootLayout, not the card.
   */
  public CardImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageView) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
