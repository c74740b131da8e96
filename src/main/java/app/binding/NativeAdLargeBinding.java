/*
 * Inflates a native ad card layout and collects typed references to the views a NativeAdView
 * needs: icon, headline, call-to-action button, sponsored label and media view. inflate() creates
 * the tree from a numeric layout id with no parent. It then checks eleven child ids in order and
 * throws with the resource name of the first one absent. Some of the checked views have no field,
 * so their presence is required without being exposed. getRoot() returns the root card for the
 * caller to place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdLargeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ad_icon;

  @NonNull
  public final MaterialCardView tileCard;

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

  public NativeAdLargeBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ad_icon, @NonNull MaterialCardView tileCard,
      @NonNull MaterialTextView ad_headline, @NonNull MaterialButton ad_call_to_action,
      @NonNull MaterialTextView sponsoredText, @NonNull MediaView native_ad_media,
      @NonNull MaterialCardView cardView3, @NonNull MaterialCardView cardView4,
      @NonNull NativeAdView native_ad_view) {
    this.rootView = rootView;
    this.ad_icon = ad_icon;
    this.tileCard = tileCard;
    this.ad_headline = ad_headline;
    this.ad_call_to_action = ad_call_to_action;
    this.sponsoredText = sponsoredText;
    this.native_ad_media = native_ad_media;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.native_ad_view = native_ad_view;
  }

  @NonNull
  public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is given by its numeric resource id and inflated without a parent. The returned
    // tree is detached and carries no parent layout parameters until the caller adds it somewhere.
    View root = inflater.inflate(2131558646, null, false);
    int id;
    // Each step assigns id before searching, so a break out of this block leaves id naming the
    // view that was missing. With the icon and tile card found but the headline absent, the
    // message names the headline's resource.
    missingId: {
      id = 2131361870;
      ShapeableImageView adIcon = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (adIcon == null) {
        break missingId;
      }

      id = 2131361871;
      MaterialCardView tileCard = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if (tileCard == null) {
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

      id = 2131361984;
      // The barrier is looked up only to require its presence. A layout without it fails here even
      // though the binding exposes no field for it.
      Barrier adTop = (Barrier) ViewBindings.findChildViewById(root, id);
      if (adTop == null) {
        break missingId;
      }

      id = 2131361982;
      MaterialCardView cardView3 = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = 2131362402;
      // Like the barrier, this container must exist for inflate to succeed, but it is not passed
      // to the constructor.
      ConstraintLayout containerContent = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (containerContent == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a MaterialCardView and throws ClassCastException
      // otherwise. Because it runs before the last two lookups, a wrong root type is reported
      // ahead of any later missing view.
      MaterialCardView cardView = (MaterialCardView) root;

      id = 2131362883;
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(root, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = 2131363120;
      MaterialTextView typeInfo = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (typeInfo == null) {
        break missingId;
      }

      // The root card is passed both as rootView and as cardView4, so those two fields refer to
      // the same object.
      return new NativeAdLargeBinding(cardView, adIcon, tileCard, adHeadline, adCallToAction,
          sponsoredText, nativeAdMedia, cardView3, cardView, nativeAdView);
    }
    // Turns the failing numeric id into its full resource name so the exception message is
    // readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
