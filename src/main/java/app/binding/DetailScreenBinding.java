/*
 * Holds typed references to twelve views of one screen layout so callers reach them as fields
 * instead of looking them up by id. inflate builds the view tree, then resolves sixteen ids one
 * after another inside nested null checks, and calls the constructor only when every one of them
 * resolves. The constructor stores the chosen views in final fields. The first id that resolves to
 * null ends the chain, and the method throws an exception naming that id's resource. getRoot
 * returns the top-level ConstraintLayout, which the caller must attach to a window or container
 * because inflate does not add it anywhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor does no lookups or checks, so the non-null contract rests on whoever calls it;
 * inflate meets it by checking every view before construction.
 */
public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Filled from the view inflate looks up fourth, held there in a local named fileAvatar.
     */
    @NonNull
    public final ShapeableImageView avatarImage;
    /**
     * Filled from the thirteenth lookup in inflate, held there in a local named subIconImage.
     */
    @NonNull
    public final ShapeableImageView bannerImage;
    /**
     * Filled from the fourteenth lookup in inflate, held there in a local named subPreview.
     */
    @NonNull
    public final ShapeableImageView closeImage;
    @NonNull
    public final MaterialAutoCompleteTextView dropdownField;
    @NonNull
    public final ShapeableImageView iconImage;
    /**
     * Filled from the twelfth lookup, held there in a local named preview; this is a plain
     * ImageView, not a ShapeableImageView.
     */
    @NonNull
    public final ImageView coverImage;
    /**
     * Filled from the eleventh lookup, held there in a local named loading.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Filled from the fifth lookup, held there in a local named fileThumbnail.
     */
    @NonNull
    public final ShapeableImageView thumbnailImage;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final WebView webView;

    public DetailScreenBinding(@NonNull ConstraintLayout root, @NonNull MaterialAutoCompleteTextView dropdownField,
                               @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView thumbnailImage,
                               @NonNull ShapeableImageView iconImage, @NonNull MaterialTextView titleText,
                               @NonNull ProgressBar progressBar, @NonNull ImageView coverImage,
                               @NonNull ShapeableImageView bannerImage, @NonNull ShapeableImageView closeImage,
                               @NonNull LottieAnimationView animationView, @NonNull WebView webView) {
        this.rootView = root;
        this.dropdownField = dropdownField;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.coverImage = coverImage;
        this.bannerImage = bannerImage;
        this.closeImage = closeImage;
        this.animationView = animationView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same root object on every call; this is the view to set as content or add to
        // a parent.
        return rootView;
    }

    @NonNull 
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so a non-null parent only supplies LayoutParams built from the
        // root's layout_ attributes, and the view is not added to it. With a null parent those
        // attributes are not turned into LayoutParams.
        View root = inflater.inflate(2131558458, parent, false);
        // i holds the id being looked up, so a missing view can be named in the error below
        int i = 2131362004;
        // Each lookup runs only after the previous one succeeded, so when the chain stops, i holds
        // the first missing id in this fixed order.
        ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(root, i);
        if (avatar != null) {
            i = 2131362051;
            ConstraintLayout channelContent = (ConstraintLayout) ViewBindings.findChildViewById(root, i);
            if (channelContent != null) {
                i = 2131362127;
                MaterialAutoCompleteTextView dropdownField = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(root, i);
                if (dropdownField != null) {
                    i = 2131362370;
                    ShapeableImageView fileAvatar = (ShapeableImageView) ViewBindings.findChildViewById(root, i);
                    if (fileAvatar != null) {
                        i = 2131362379;
                        ShapeableImageView fileThumbnail = (ShapeableImageView) ViewBindings.findChildViewById(root, i);
                        if (fileThumbnail != null) {
                            i = 2131362404;
                            ConstraintLayout fileTitle = (ConstraintLayout) ViewBindings.findChildViewById(root, i);
                            if (fileTitle != null) {
                                i = 2131362447;
                                ConstraintLayout headerContent = (ConstraintLayout) ViewBindings.findChildViewById(root, i);
                                if (headerContent != null) {
                                    i = 2131362457;
                                    AppBarLayout headerLayout = (AppBarLayout) ViewBindings.findChildViewById(root, i);
                                    if (headerLayout != null) {
                                        i = 2131362738;
                                        ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(root, i);
                                        if (iconImage != null) {
                                            i = 2131362788;
                                            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(root, i);
                                            if (titleText != null) {
                                                // The inflated root itself becomes rootView. This
                                                // cast throws ClassCastException if the layout's top
                                                // element is not a ConstraintLayout, and it happens
                                                // before the remaining lookups run.
                                                ConstraintLayout rootView = (ConstraintLayout) root;
                                                i = 2131362824;
                                                ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(root, i);
                                                if (loading != null) {
                                                    i = 2131362881;
                                                    ImageView preview = (ImageView) ViewBindings.findChildViewById(root, i);
                                                    if (preview != null) {
                                                        i = 2131362911;
                                                        ShapeableImageView subIconImage = (ShapeableImageView) ViewBindings.findChildViewById(root, i);
                                                        if (subIconImage != null) {
                                                            i = 2131362924;
                                                            ShapeableImageView subPreview = (ShapeableImageView) ViewBindings.findChildViewById(root, i);
                                                            if (subPreview != null) {
                                                                i = 2131362930;
                                                                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, i);
                                                                if (animationView != null) {
                                                                    i = 2131363219;
                                                                    WebView webView = (WebView) ViewBindings.findChildViewById(root, i);
                                                                    if (webView != null) {
                                                                        // Arguments are matched by position, and five
                                                                        // parameters are ShapeableImageViews while
                                                                        // coverImage accepts any ImageView. Swapping two of
                                                                        // them would still compile and would quietly put the
                                                                        // wrong view in a field, so keep this call and the
                                                                        // parameter list in step.
                                                                        return new DetailScreenBinding(rootView, dropdownField, fileAvatar, fileThumbnail, iconImage, titleText, loading, preview, subIconImage, subPreview, animationView, webView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the
        // package:type/entry form, and it throws Resources.NotFoundException if i is not a known
        // resource, which would replace the message below.
        String missingId = root.getResources().getResourceName(i);
        // Throwing instead of returning null means callers never hold a binding with an empty
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
