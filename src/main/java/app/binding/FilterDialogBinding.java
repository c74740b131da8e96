/*
 * Holds final references to the views of a filter panel: a ConstraintLayout root, nested
 * ConstraintLayout sections, MaterialCardView cards, MaterialTextView and AppCompatTextView texts,
 * two plain divider Views, a close image and a set of AppCompatRadioButton sort options. It has no
 * inflate or bind method, so a caller must find each view itself and pass them all to the
 * constructor; getRoot then returns the root. The caller is responsible for all of them coming
 * from one inflated layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FilterDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView closeImage;

    @NonNull
    public final ConstraintLayout optionsLayout;

    @NonNull
    public final MaterialTextView sortLabelText;

    @NonNull
    public final MaterialTextView filterLabelText;

    @NonNull
    public final MaterialCardView sortCard;

    @NonNull
    public final MaterialTextView applyText;

    /**
     * Typed as plain View, so any view class can be passed for either divider.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final ConstraintLayout ratingLayout;

    @NonNull
    public final MaterialCardView priceCard;

    /**
     * Only the text views are held; no numeric price or rating range is stored here, so any
     * ordering between the min and max values is kept by the code that sets these texts.
     */
    @NonNull
    public final MaterialTextView minPriceText;

    @NonNull
    public final MaterialTextView maxPriceText;

    @NonNull
    public final MaterialCardView ratingCard;

    @NonNull
    public final MaterialTextView ratingMinText;

    @NonNull
    public final MaterialTextView ratingMaxText;

    /**
     * The five sort options are separate AppCompatRadioButton references; this class holds no
     * selection state, so any exclusivity among them comes from outside it.
     */
    @NonNull
    public final AppCompatRadioButton sortNewestButton;

    @NonNull
    public final AppCompatRadioButton sortOldestButton;

    @NonNull
    public final AppCompatRadioButton sortPriceButton;

    @NonNull
    public final AppCompatRadioButton sortRatingButton;

    @NonNull
    public final AppCompatRadioButton sortNameButton;

    @NonNull
    public final MaterialTextView resetText;

    /**
     * The two hint texts are AppCompatTextView while the other labels are MaterialTextView; code
     * calling Material-only methods must not assume these share that type.
     */
    @NonNull
    public final AppCompatTextView priceHintText;

    @NonNull
    public final AppCompatTextView ratingHintText;

    @NonNull
    public final MaterialTextView categoryText;

    @NonNull
    public final MaterialTextView brandText;

    @NonNull
    public final MaterialTextView colorText;

    @NonNull
    public final MaterialCardView brandCard;

    @NonNull
    public final MaterialTextView sizeText;

    @NonNull
    public final MaterialTextView countText;

    @NonNull
    public final MaterialCardView colorCard;

    /**
     * Takes every view positionally; many arguments share a type (MaterialTextView,
     * MaterialCardView, ConstraintLayout), so swapping two of them still compiles and binds the
     * wrong view to a field.
     */
    public FilterDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView closeImage, @NonNull ConstraintLayout optionsLayout, @NonNull MaterialTextView sortLabelText, @NonNull MaterialTextView filterLabelText, @NonNull MaterialCardView sortCard, @NonNull MaterialTextView applyText, @NonNull View topDivider, @NonNull View bottomDivider, @NonNull ConstraintLayout priceLayout, @NonNull ConstraintLayout ratingLayout, @NonNull MaterialCardView priceCard, @NonNull MaterialTextView minPriceText, @NonNull MaterialTextView maxPriceText, @NonNull MaterialCardView ratingCard, @NonNull MaterialTextView ratingMinText, @NonNull MaterialTextView ratingMaxText, @NonNull AppCompatRadioButton sortNewestButton, @NonNull AppCompatRadioButton sortOldestButton, @NonNull AppCompatRadioButton sortPriceButton, @NonNull AppCompatRadioButton sortRatingButton, @NonNull AppCompatRadioButton sortNameButton, @NonNull MaterialTextView resetText, @NonNull AppCompatTextView priceHintText, @NonNull AppCompatTextView ratingHintText, @NonNull MaterialTextView categoryText, @NonNull MaterialTextView brandText, @NonNull MaterialTextView colorText, @NonNull MaterialCardView brandCard, @NonNull MaterialTextView sizeText, @NonNull MaterialTextView countText, @NonNull MaterialCardView colorCard) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.optionsLayout = optionsLayout;
        this.sortLabelText = sortLabelText;
        this.filterLabelText = filterLabelText;
        this.sortCard = sortCard;
        this.applyText = applyText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.priceLayout = priceLayout;
        this.ratingLayout = ratingLayout;
        this.priceCard = priceCard;
        this.minPriceText = minPriceText;
        this.maxPriceText = maxPriceText;
        this.ratingCard = ratingCard;
        this.ratingMinText = ratingMinText;
        this.ratingMaxText = ratingMaxText;
        this.sortNewestButton = sortNewestButton;
        this.sortOldestButton = sortOldestButton;
        this.sortPriceButton = sortPriceButton;
        this.sortRatingButton = sortRatingButton;
        this.sortNameButton = sortNameButton;
        this.resetText = resetText;
        this.priceHintText = priceHintText;
        this.ratingHintText = ratingHintText;
        this.categoryText = categoryText;
        this.brandText = brandText;
        this.colorText = colorText;
        this.brandCard = brandCard;
        this.sizeText = sizeText;
        this.countText = countText;
        this.colorCard = colorCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootLayout, the first constructor argument, not any of the nested
        // ConstraintLayout sections.
        return rootLayout;
    }

}
