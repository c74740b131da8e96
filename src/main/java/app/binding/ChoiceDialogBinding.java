package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import binding.ViewBinding;

/**
 * Dialog binding with a radio group of options, a submit button, two images, and title and message
 * text.
 */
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

  /**
   * The RadioGroup keeps the selection state, and the binding stores none of it.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final MaterialTextView messageText;

  /**
   * titleText and messageText share a type but are far apart in the parameter list, so keep their
   * order matched to the names.
   */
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
}
