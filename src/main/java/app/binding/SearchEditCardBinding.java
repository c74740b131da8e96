/*
 * Gives typed access to a card holding two text inputs, so callers can read or prefill their text
 * directly. The caller supplies every view to the constructor. The card root and both inputs are
 * kept as fields, and getRoot() returns the card for placing in a container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class SearchEditCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextInputEditText bodyInput;

  @NonNull
  public final TextInputEditText titleInput;

  public SearchEditCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputEditText bodyInput, @NonNull TextInputEditText titleInput,
      @NonNull MaterialTextView helperText, @NonNull MaterialTextView inputLabel) {
    this.rootView = rootView;
    this.bodyInput = bodyInput;
    this.titleInput = titleInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
