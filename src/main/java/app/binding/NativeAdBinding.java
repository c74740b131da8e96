/*
 * Builds a binding for a card layout whose MaterialCardView root holds a ShapeableImageView, two
 * MaterialTextViews, a MaterialButton, two child MaterialCardViews and a NativeAdView. There is no
 * bind method. inflate inflates a layout by literal resource ID, checks each required child by
 * literal ID and constructs the binding directly. cardRoot and fourthCard both refer to the
 * inflated root, and getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final NativeAdView adView;

  public NativeAdBinding(@NonNull MaterialCardView cardRoot, @NonNull ShapeableImageView iconImage,
      @NonNull MaterialCardView secondCard, @NonNull MaterialTextView titleText,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView bodyText,
      @NonNull MaterialCardView thirdCard, @NonNull MaterialCardView fourthCard,
      @NonNull NativeAdView adView) {
    this.cardRoot = cardRoot;
    this.iconImage = iconImage;
    this.secondCard = secondCard;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.bodyText = bodyText;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.adView = adView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return cardRoot;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // The literal IDs are not tied to R, so they match the layout only while the generated
    // resource IDs keep exactly these values.
    View root = inflater.inflate(2131558451, null, false);
    int id;
    missingId: {
      id = 2131361870;
      ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131361871;
      MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131361872;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361873;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131361874;
      MaterialTextView bodyText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131361982;
      MaterialCardView thirdCard = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if (thirdCard == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, and this local is passed as fourthCard, so
      // fourthCard and cardRoot are the same view. A root that is not a MaterialCardView throws
      // ClassCastException at this point, before the NativeAdView check.
      MaterialCardView cardRoot = (MaterialCardView) root;

      id = 2131362883;
      NativeAdView adView = (NativeAdView) ViewBindings.findChildViewById(root, id);
      if (adView == null) {
        break missingId;
      }

      // This view must exist, but the binding keeps no reference to it.
      id = 2131363120;
      if (ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      // The argument order follows the constructor: the root fills cardRoot, the earlier cast
      // fills fourthCard, and thirdCard is the child found by ID.
      return new NativeAdBinding((MaterialCardView) root, iconImage, secondCard, titleText,
          actionButton, bodyText, thirdCard, cardRoot, adView);
    }
    // id still holds the literal ID that failed, and getResourceName turns it into a readable name
    // for the message. An ID unknown to the resources makes getResourceName itself throw
    // Resources.NotFoundException.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
