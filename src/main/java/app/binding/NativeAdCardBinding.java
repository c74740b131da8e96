/*
 * Inflates a card layout that holds a native ad view and binds its parts to fields. inflate
 * creates the tree with no parent and checks eight ids in a fixed order, nesting each check inside
 * the previous one. It builds the binding only when all eight are present, and otherwise throws
 * naming the first id that is missing. The root card is passed twice, so rootView and
 * cardContainer are the same MaterialCardView, while cardView holds a separate card found by id.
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

public final class NativeAdCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final NativeAdView adView;
    /**
     * This is the same object as rootView, because inflate passes the root card into both
     * parameters.
     */
    @NonNull
    public final MaterialCardView cardContainer;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Parameters do not follow the field order. Three MaterialCardView parameters and two
     * MaterialTextView parameters share a type, so swapped arguments within those groups would
     * compile and bind the wrong view.
     */
    public NativeAdCardBinding(@NonNull MaterialCardView root, @NonNull ShapeableImageView image,
                               @NonNull MaterialTextView titleText, @NonNull MaterialButton actionButton,
                               @NonNull MaterialTextView subtitleText, @NonNull MaterialCardView cardView,
                               @NonNull MaterialCardView cardContainer, @NonNull NativeAdView adView) {
        this.rootView = root;
        this.image = image;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.cardContainer = cardContainer;
        this.adView = adView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull 
    public static NativeAdCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes do not produce LayoutParams, and the view
        // is not attached. The container the caller adds it to supplies the layout parameters.
        View root = inflater.inflate(2131558452, null, false);
        // i holds the id being looked up, so a missing view can be named in the error below
        int i = 2131361870;
        // Each later lookup runs only if this one succeeded, so i ends up holding the first
        // missing id in this order.
        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(root, i);
        if (image != null) {
            i = 2131361871;
            MaterialCardView adChoicesCard = (MaterialCardView) ViewBindings.findChildViewById(root, i);
            if (adChoicesCard != null) {
                i = 2131361872;
                MaterialTextView headlineText = (MaterialTextView) ViewBindings.findChildViewById(root, i);
                if (headlineText != null) {
                    i = 2131361873;
                    MaterialButton callToActionButton = (MaterialButton) ViewBindings.findChildViewById(root, i);
                    if (callToActionButton != null) {
                        i = 2131361874;
                        MaterialTextView bodyText = (MaterialTextView) ViewBindings.findChildViewById(root, i);
                        if (bodyText != null) {
                            i = 2131361982;
                            MaterialCardView adCard = (MaterialCardView) ViewBindings.findChildViewById(root, i);
                            if (adCard != null) {
                                // The root itself is reused as the container. The cast throws
                                // ClassCastException if the layout's top element is not a
                                // MaterialCardView.
                                MaterialCardView cardContainer = (MaterialCardView) root;
                                i = 2131362883;
                                NativeAdView nativeAd = (NativeAdView) ViewBindings.findChildViewById(root, i);
                                if (nativeAd != null) {
                                    i = 2131363120;
                                    MaterialTextView adTag = (MaterialTextView) ViewBindings.findChildViewById(root, i);
                                    if (adTag != null) {
                                        // Positional mapping: headlineText fills titleText,
                                        // callToActionButton fills actionButton, bodyText fills
                                        // subtitleText, adCard fills cardView and nativeAd fills
                                        // adView.
                                        return new NativeAdCardBinding(cardContainer, image, headlineText, callToActionButton, bodyText, adCard, cardContainer, nativeAd);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if i is unknown, which would replace
        // the exception below.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
