/*
 * Binds a layout whose ConstraintLayout root holds a MaterialButton, two MaterialTextViews, two
 * ShapeableImageViews and a RadioGroup. inflate builds the layout with no parent and hands its
 * root to bind. bind looks up the six children in a fixed order and constructs the binding only
 * when every one is found. Field names do not always match the IDs: titleText comes from
 * R.id.choiceTitleText and firstImage from R.id.logoImage.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class ChoiceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final ShapeableImageView secondImage;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final MaterialTextView messageText;

  public ChoiceDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton submitButton, @NonNull MaterialTextView titleText,
      @NonNull ShapeableImageView firstImage, @NonNull ShapeableImageView secondImage,
      @NonNull RadioGroup optionGroup, @NonNull MaterialTextView messageText) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.optionGroup = optionGroup;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, which bind then casts.
    // The root's layout_ attributes get no LayoutParams until the caller adds getRoot() to a
    // container.
    return bind(inflater.inflate(R.layout.activity_wa_slice, null, false));
  }

  @NonNull
  public static ChoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) break missingId;
      id = R.id.choiceTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.logoImage;
      ShapeableImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) break missingId;
      id = R.id.secondImage;
      ShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) break missingId;
      id = R.id.optionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) break missingId;
      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) break missingId;
      // The ConstraintLayout cast runs only after all six children are found. A root of any other
      // type therefore throws ClassCastException here, not the missing-ID exception.
      return new ChoiceDialogBinding((ConstraintLayout) rootView, submitButton, titleText, firstImage,
          secondImage, optionGroup, messageText);
    }
    // getResourceName returns the full package:type/entry name, so the exception message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
