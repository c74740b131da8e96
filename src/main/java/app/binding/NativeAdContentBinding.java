/*
 * Inflates a card layout for native ad content and binds a headline, advertiser text, body text, a
 * media view and an action button, along with the enclosing NativeAdView. inflate builds the tree
 * with no parent and checks eight ids one after another. It constructs the binding only when every
 * id resolves, and otherwise throws with the resource name of the first id that failed. The root
 * MaterialCardView serves as both the checked root and rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdContentBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final NativeAdView adView;
    @NonNull
    public final MaterialButton callToActionButton;
    @NonNull
    public final MaterialTextView advertiserText;
    @NonNull
    public final MaterialTextView bodyText;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final MaterialTextView headlineText;

    /**
     * Parameters follow neither the field order nor the lookup order. The three MaterialTextView
     * parameters share a type, so swapping them compiles but binds the wrong text.
     */
    public NativeAdContentBinding(@NonNull MaterialCardView root, @NonNull MaterialTextView advertiserText,
                                  @NonNull MaterialButton callToActionButton, @NonNull MaterialTextView headlineText,
                                  @NonNull MediaView mediaView, @NonNull NativeAdView adView,
                                  @NonNull MaterialTextView bodyText) {
        this.rootView = root;
        this.adView = adView;
        this.callToActionButton = callToActionButton;
        this.advertiserText = advertiserText;
        this.bodyText = bodyText;
        this.mediaView = mediaView;
        this.headlineText = headlineText;
    }
    @Override
    @NonNull 
    public final View getRoot() {
        return rootView;
    }

    @NonNull 
    public static NativeAdContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes yield no LayoutParams and the view is not
        // attached. The caller must add it to a container, which supplies the layout parameters.
        View root = inflater.inflate(2131558538, null, false);
        // i holds the id being looked up, so a missing view can be named in the error below
        int i = 2131361871;
        // The lookups are nested, so each runs only after the previous one succeeded. When the
        // chain stops, i names the first missing view in this order.
        MaterialCardView adCard = (MaterialCardView) ViewBindings.findChildViewById(root, i);
        if (adCard != null) {
            i = 2131361872;
            MaterialTextView advertiserText = (MaterialTextView) ViewBindings.findChildViewById(root, i);
            if (advertiserText != null) {
                i = 2131361873;
                MaterialButton callToActionButton = (MaterialButton) ViewBindings.findChildViewById(root, i);
                if (callToActionButton != null) {
                    i = 2131361874;
                    MaterialTextView headlineText = (MaterialTextView) ViewBindings.findChildViewById(root, i);
                    if (headlineText != null) {
                        i = 2131361875;
                        MediaView mediaView = (MediaView) ViewBindings.findChildViewById(root, i);
                        if (mediaView != null) {
                            i = 2131362029;
                            ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, i);
                            if (innerLayout != null) {
                                // The cast throws ClassCastException if the layout's top element
                                // is not a MaterialCardView.
                                MaterialCardView cardContainer = (MaterialCardView) root;
                                i = 2131362883;
                                NativeAdView nativeAd = (NativeAdView) ViewBindings.findChildViewById(root, i);
                                if (nativeAd != null) {
                                    i = 2131363062;
                                    MaterialTextView bodyText = (MaterialTextView) ViewBindings.findChildViewById(root, i);
                                    if (bodyText != null) {
                                        // The arguments must line up by position: advertiserText
                                        // comes from the second lookup, headlineText from the
                                        // fourth and bodyText from the last.
                                        return new NativeAdContentBinding(cardContainer, advertiserText, callToActionButton, headlineText, mediaView, nativeAd, bodyText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an unknown id, which would
        // replace the exception below.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
