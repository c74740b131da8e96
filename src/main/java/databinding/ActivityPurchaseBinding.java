/*
 * Turns the activity_purchase_plans layout into a typed set of child views. inflate() builds the
 * view tree without attaching it, adds it to the parent only on request, then hands the root to
 * bind(). bind() looks up each required child by ID and stops at the first missing one with a
 * NullPointerException that names that resource. The root itself serves as both rootView and
 * mainLayout, and every field is set once, in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.teldeto.alldownloadvideos.R;

/**
 * Generated-style binding for activity_purchase_plans, the premium screen of ui.activities.premium.PurchaseActivity
 * (its root is mainLayout).
 */
public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Private; reached through getRoot(), which returns the same object as mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final TextView btnTerms;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialCardView monthlyPlanCard;

  @NonNull
  public final TextView monthlyPriceLabel;

  @NonNull
  public final TextView monthlyPriceText;

  @NonNull
  public final ImageView shakeView;

  @NonNull
  public final TextView trialText;

  @NonNull
  public final MaterialCardView yearlyPlanCard;

  @NonNull
  public final TextView yearlyPriceLabel;

  @NonNull
  public final TextView yearlyPriceText;

  /**
   * Only bind() calls this, and only after every lookup has succeeded, so no field of a built
   * binding is null.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnContinue, @NonNull TextView btnPrivacy, @NonNull TextView btnSubscribe,
      @NonNull TextView btnTerms, @NonNull ConstraintLayout mainLayout,
      @NonNull MaterialCardView monthlyPlanCard, @NonNull TextView monthlyPriceLabel,
      @NonNull TextView monthlyPriceText, @NonNull ImageView shakeView, @NonNull TextView trialText,
      @NonNull MaterialCardView yearlyPlanCard, @NonNull TextView yearlyPriceLabel,
      @NonNull TextView yearlyPriceText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnPrivacy = btnPrivacy;
    this.btnSubscribe = btnSubscribe;
    this.btnTerms = btnTerms;
    this.mainLayout = mainLayout;
    this.monthlyPlanCard = monthlyPlanCard;
    this.monthlyPriceLabel = monthlyPriceLabel;
    this.monthlyPriceText = monthlyPriceText;
    this.shakeView = shakeView;
    this.trialText = trialText;
    this.yearlyPlanCard = yearlyPlanCard;
    this.yearlyPriceLabel = yearlyPriceLabel;
    this.yearlyPriceText = yearlyPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards, so bind()
    // receives the layout root rather than the parent; with attachToParent true a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_purchase_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Holds the ID last tried, so when a lookup fails and the labelled block is left, the error
    // names exactly that view.
    int id;
    missingId: {
      id = R.id.btnClose;
      // The found view is cast to the variable's type, so a view of another class under this ID
      // throws ClassCastException rather than the missing-view error.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) break missingId;
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) break missingId;
      id = R.id.btnPrivacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) break missingId;
      id = R.id.btnSubscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) break missingId;
      id = R.id.btnTerms;
      TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) break missingId;
      // Not looked up: the root itself is cast, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;
      id = R.id.monthlyPlanCard;
      MaterialCardView monthlyPlanCard = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanCard == null) break missingId;
      id = R.id.monthlyPriceLabel;
      TextView monthlyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceLabel == null) break missingId;
      id = R.id.monthlyPriceText;
      TextView monthlyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceText == null) break missingId;
      id = R.id.shakeView;
      ImageView shakeView = ViewBindings.findChildViewById(rootView, id);
      if (shakeView == null) break missingId;
      id = R.id.trialText;
      TextView trialText = ViewBindings.findChildViewById(rootView, id);
      if (trialText == null) break missingId;
      id = R.id.yearlyPlanCard;
      MaterialCardView yearlyPlanCard = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPlanCard == null) break missingId;
      id = R.id.yearlyPriceLabel;
      TextView yearlyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPriceLabel == null) break missingId;
      id = R.id.yearlyPriceText;
      TextView yearlyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPriceText == null) break missingId;
      // Reached only when all thirteen lookups succeed; rootView is passed twice, making rootView
      // and mainLayout the same object.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, btnClose, btnContinue,
          btnPrivacy, btnSubscribe, btnTerms, mainLayout, monthlyPlanCard, monthlyPriceLabel,
          monthlyPriceText, shakeView, trialText, yearlyPlanCard, yearlyPriceLabel, yearlyPriceText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, for
    // example one ending in id/trialText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
