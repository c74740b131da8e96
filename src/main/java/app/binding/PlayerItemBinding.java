/*
 * Builds a binding for a list item whose ConstraintLayout root holds a PlayerView, three
 * ImageViews, a ShapeableImageView and two TextViews. There is only a two-argument inflate, and it
 * never attaches the item. It inflates a layout by literal resource ID against the optional
 * parent, checks nine children by literal ID and constructs the binding directly. Two of those
 * children are required but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionTwo;

  public PlayerItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull PlayerView playerView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ShapeableImageView thumbnailImage, @NonNull TextView captionOne,
      @NonNull TextView captionTwo) {
    this.rootLayout = rootLayout;
    this.playerView = playerView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.thumbnailImage = thumbnailImage;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the returned view is the item root that is later cast to
    // ConstraintLayout. A given parent only supplies LayoutParams, and the caller must add the
    // view itself.
    View root = inflater.inflate(2131558529, parent, false);
    int id;
    missingId: {
      id = 2131362157;
      // Each lookup sets id first, and the checks run in this order. If both the PlayerView and a
      // caption are absent, the message names the PlayerView's ID.
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(root, id);
      if (playerView == null) {
        break missingId;
      }

      id = 2131362335;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362354;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362360;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131362814;
      ShapeableImageView thumbnailImage =
          (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // These views must exist, but the binding keeps no reference to them.
      id = 2131363071;
      if (ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363102;
      if (ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363198;
      TextView captionOne = (TextView) ViewBindings.findChildViewById(root, id);
      if (captionOne == null) {
        break missingId;
      }

      id = 2131363201;
      TextView captionTwo = (TextView) ViewBindings.findChildViewById(root, id);
      if (captionTwo == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // all nine lookups succeeded.
      return new PlayerItemBinding((ConstraintLayout) root, playerView, imageOne, imageTwo,
          imageThree, thumbnailImage, captionOne, captionTwo);
    }
    // getResourceName maps the failed literal ID back to its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
