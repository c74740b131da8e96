/*
 * Holds a card root and its radio button so callers can read or change the selection without a
 * lookup. The constructor receives further views from its caller, but only the root and one radio
 * button become fields. getRoot() returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class RadioCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RadioButton radioButton;

  public RadioCardBinding(@NonNull MaterialCardView rootView, @NonNull RadioButton radioButton,
      @NonNull RadioButton radioButton2, @NonNull MaterialTextView selectedListSubtitle,
      @NonNull MaterialTextView selectedListTitle) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
