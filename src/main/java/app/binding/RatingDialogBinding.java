/*
 * Binds the bottom_sheet_exit layout to a star rating bar, two ShapeableImageViews, three
 * TextViews, a LinearLayout, an inner ConstraintLayout and a MaterialTextView. inflate creates the
 * layout with no parent and passes it to bind. bind checks nine ids in a fixed order, throws
 * naming the first one missing, and otherwise builds the binding. The constructor stores most
 * views under field names that differ from the ids they were found by, so look at the constructor
 * to see which view a field holds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.teldeto.alldownloadvideos.ui.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

/**
 * imageView is the ninth argument, not iconImage, the second, though both are ShapeableImageViews.
 */
public final class RatingDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ScaleRatingBar ratingBar;
    @NonNull
    public final ShapeableImageView imageView;
    /**
     * Holds the view found under R.id.iconImage.
     */
    @NonNull
    public final ShapeableImageView rateIcon;
    /**
     * Holds the view found under R.id.linearLayout.
     */
    @NonNull
    public final LinearLayout adFrame;
    /**
     * Holds the view found under R.id.buttonLater.
     */
    @NonNull
    public final TextView tvExit;
    /**
     * Holds the view found under R.id.buttonNever.
     */
    @NonNull
    public final TextView rateTitle;
    /**
     * Holds the view found under R.id.rootLayout, a child that is distinct from rootView, the
     * top-level view.
     */
    @NonNull
    public final ConstraintLayout cvStubLayout;
    /**
     * Holds the view found under R.id.buttonRate.
     */
    @NonNull
    public final TextView tvRate;
    /**
     * Holds the view found under R.id.starTitleText.
     */
    @NonNull
    public final MaterialTextView rateAppText;

    /**
     * Four TextView parameters, two ShapeableImageViews and two ConstraintLayouts share types.
     * Misordered arguments within those groups compile and silently bind the wrong view.
     */
    public RatingDialogBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView iconImage,
                               @NonNull LinearLayout linearLayout, @NonNull TextView buttonLater,
                               @NonNull ScaleRatingBar ratingBar, @NonNull TextView buttonNever,
                               @NonNull ConstraintLayout rootLayout, @NonNull TextView buttonRate,
                               @NonNull ShapeableImageView imageView, @NonNull MaterialTextView starTitleText) {
        this.rootView = root;
        this.ratingBar = ratingBar;
        this.imageView = imageView;
        this.rateIcon = iconImage;
        this.adFrame = linearLayout;
        this.tvExit = buttonLater;
        this.rateTitle = buttonNever;
        this.cvStubLayout = rootLayout;
        this.tvRate = buttonRate;
        this.rateAppText = starTitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root gets no LayoutParams from its layout_ attributes and is
        // not attached. The container it is later placed in supplies those.
        return bind(inflater.inflate(R.layout.bottom_sheet_exit, null, false));
    }

    @NonNull
    public static RatingDialogBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks straight to the throw below, with id still set to the view that
        // failed. The later lookups never run.
        missingId: {
            id = R.id.iconImage;
            ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) break missingId;
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) break missingId;
            id = R.id.buttonLater;
            TextView buttonLater = ViewBindings.findChildViewById(rootView, id);
            if (buttonLater == null) break missingId;
            id = R.id.ratingBar;
            ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) break missingId;
            id = R.id.buttonNever;
            TextView buttonNever = ViewBindings.findChildViewById(rootView, id);
            if (buttonNever == null) break missingId;
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) break missingId;
            id = R.id.buttonRate;
            TextView buttonRate = ViewBindings.findChildViewById(rootView, id);
            if (buttonRate == null) break missingId;
            id = R.id.imageView;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            id = R.id.starTitleText;
            MaterialTextView starTitleText = ViewBindings.findChildViewById(rootView, id);
            if (starTitleText == null) break missingId;
            // The cast requires the passed view to be a ConstraintLayout, and throws
            // ClassCastException otherwise.
            return new RatingDialogBinding((ConstraintLayout) rootView, iconImage, linearLayout, buttonLater,
                ratingBar, buttonNever, rootLayout, buttonRate, imageView, starTitleText);
        }
        // getResourceName throws Resources.NotFoundException if id is unknown, which would replace
        // the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
