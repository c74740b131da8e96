/*
 * Inflates a small native ad card and gathers typed references to the views the ad is drawn into:
 * icon, inner card, headline, call-to-action button, sponsored label, media view and NativeAdView.
 * inflate() creates the layout from a numeric id with no parent and checks ten child ids in order.
 * It throws with the resource name of the first one not found. Unlike the larger variants, this
 * one requires a barrier by a different id and has no content container check. getRoot() returns
 * the root card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdSmallBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ad_icon;

  @NonNull
  public final MaterialCardView ad_card;

  @NonNull
  public final MaterialTextView ad_headline;

  @NonNull
  public final MaterialButton ad_call_to_action;

  @NonNull
  public final MaterialTextView sponsoredText;

  @NonNull
  public final MediaView native_ad_media;

  @NonNull
  public final MaterialCardView cardView3;

  @NonNull
  public final MaterialCardView cardView4;

  @NonNull
  public final NativeAdView native_ad_view;

  public NativeAdSmallBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ad_icon, @NonNull MaterialCardView ad_card,
      @NonNull MaterialTextView ad_headline, @NonNull MaterialButton ad_call_to_action,
      @NonNull MaterialTextView sponsoredText, @NonNull MediaView native_ad_media,
      @NonNull MaterialCardView cardView3, @NonNull MaterialCardView cardView4,
      @NonNull NativeAdView native_ad_view) {
    this.rootView = rootView;
    this.ad_icon = ad_icon;
    this.ad_card = ad_card;
    this.ad_headline = ad_headline;
    this.ad_call_to_action = ad_call_to_action;
    this.sponsoredText = sponsoredText;
    this.native_ad_media = native_ad_media;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.native_ad_view = native_ad_view;
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // The numeric layout id is inflated with no parent and without attaching. The card stays
    // detached until the caller adds getRoot() somewhere.
    View root = inflater.inflate(2131558643, null, false);
    int id;
    // id is set before every search, so breaking out of this block leaves the id of the view that
    // was not found. If the icon is present but the inner card is not, the message names the
    // card's resource.
    missingId: {
      id = 2131361870;
      ShapeableImageView adIcon = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (adIcon == null) {
        break missingId;
      }

      id = 2131361871;
      MaterialCardView adCard = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if (adCard == null) {
        break missingId;
      }

      id = 2131361872;
      MaterialTextView adHeadline = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = 2131361873;
      MaterialButton adCallToAction = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = 2131361874;
      MaterialTextView sponsoredText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (sponsoredText == null) {
        break missingId;
      }

      id = 2131361875;
      MediaView nativeAdMedia = (MediaView) ViewBindings.findChildViewById(root, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = 2131361915;
      // This barrier must exist for inflate to succeed, although the binding stores no reference
      // to it.
      Barrier adMediaBarrier = (Barrier) ViewBindings.findChildViewById(root, id);
      if (adMediaBarrier == null) {
        break missingId;
      }

      id = 2131361982;
      MaterialCardView cardView3 = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if (cardView3 == null) {
        break missingId;
      }

      // Assumes the inflated root is a MaterialCardView. Any other root type throws
      // ClassCastException here, before the NativeAdView and label lookups run.
      MaterialCardView cardView = (MaterialCardView) root;

      id = 2131362883;
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(root, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = 2131363120;
      // Required to be present, but it is not passed to the constructor.
      MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (labelText == null) {
        break missingId;
      }

      // The root card fills both rootView and cardView4, so those fields share one object.
      return new NativeAdSmallBinding(cardView, adIcon, adCard, adHeadline, adCallToAction,
          sponsoredText, nativeAdMedia, cardView3, cardView, nativeAdView);
    }
    // Builds the readable resource name of the failing id for the thrown exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
