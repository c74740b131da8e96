/*
 * Binds R.layout.activity_social_media: a ConstraintLayout screen with a results LinearLayout,
 * title and empty texts, back, clear and mic images, two LinearLayoutCompat rows, a search card,
 * an auto-complete query input and a Lottie loading animation. inflate creates the tree detached
 * and bind resolves those children in order, throwing a NullPointerException naming the first
 * absent id. One more view, dropdownArrow, is not checked by bind; the constructor looks it up
 * itself and may store null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class SearchFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout resultsLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ShapeableImageView backImage;

    @NonNull
    public final ShapeableImageView clearImage;

    @NonNull
    public final LinearLayoutCompat chipLayout;

    @NonNull
    public final LinearLayoutCompat actionLayout;

    @NonNull
    public final MaterialCardView searchCard;

    @NonNull
    public final MaterialAutoCompleteTextView queryInput;

    @NonNull
    public final ShapeableImageView micImage;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * bind fills this from R.id.title, not from an id named after the field.
     */
    @NonNull
    public final MaterialTextView emptyText;

    /** The arrow in actionLayout that SocialMediaActivity turns when the row is tapped. */
    public final ShapeableImageView dropdownArrow;

    /**
     * Every argument except rootLayout's derived dropdownArrow is stored as given; passing a root
     * without that view leaves the field null rather than failing.
     */
    public SearchFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout resultsLayout, @NonNull MaterialTextView titleText, @NonNull ShapeableImageView backImage, @NonNull ShapeableImageView clearImage, @NonNull LinearLayoutCompat chipLayout, @NonNull LinearLayoutCompat actionLayout, @NonNull MaterialCardView searchCard, @NonNull MaterialAutoCompleteTextView queryInput, @NonNull ShapeableImageView micImage, @NonNull LottieAnimationView loadingAnimation, @NonNull MaterialTextView emptyText) {
        this.rootLayout = rootLayout;
        this.resultsLayout = resultsLayout;
        this.titleText = titleText;
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.chipLayout = chipLayout;
        this.actionLayout = actionLayout;
        this.searchCard = searchCard;
        this.queryInput = queryInput;
        this.micImage = micImage;
        this.loadingAnimation = loadingAnimation;
        this.emptyText = emptyText;
        // findViewById searches rootLayout itself and its descendants and returns null when
        // nothing matches; unlike the lookups in bind, a miss here raises no exception, so code
        // using dropdownArrow must handle null.
        this.dropdownArrow = rootLayout.findViewById(R.id.dropdownArrow);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_social_media, null, false));
    }

    @NonNull
    public static SearchFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Here R.id.layoutControls supplies resultsLayout, a different field name from the id.
            id = R.id.layoutControls;
            LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultsLayout == null) break missingId;
            // The title text uses R.id.searchFormTitleText, while R.id.title at the end of the
            // chain supplies emptyText.
            id = R.id.searchFormTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.backImage;
            ShapeableImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) break missingId;
            id = R.id.clearImage;
            ShapeableImageView clearImage = ViewBindings.findChildViewById(rootView, id);
            if (clearImage == null) break missingId;
            id = R.id.chipLayout;
            LinearLayoutCompat chipLayout = ViewBindings.findChildViewById(rootView, id);
            if (chipLayout == null) break missingId;
            id = R.id.actionLayout;
            LinearLayoutCompat actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) break missingId;
            id = R.id.searchCard;
            MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
            if (searchCard == null) break missingId;
            id = R.id.queryInput;
            MaterialAutoCompleteTextView queryInput = ViewBindings.findChildViewById(rootView, id);
            if (queryInput == null) break missingId;
            id = R.id.micImage;
            ShapeableImageView micImage = ViewBindings.findChildViewById(rootView, id);
            if (micImage == null) break missingId;
            id = R.id.loadingAnimation;
            // findChildViewById is generic, so a view with this id that is not a
            // LottieAnimationView passes the null check and fails with ClassCastException at the
            // assignment.
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) break missingId;
            id = R.id.title;
            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break missingId;
            // The root cast happens after all lookups; the constructor then runs the dropdownArrow
            // search on that root.
            return new SearchFormBinding((ConstraintLayout) rootView, resultsLayout, titleText, backImage,
                clearImage, chipLayout, actionLayout, searchCard, queryInput, micImage, loadingAnimation,
                emptyText);
        }
        // Example: if every lookup up to micImage succeeds but R.id.loadingAnimation is absent, id
        // equals that constant and the message ends in ":id/loadingAnimation".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
