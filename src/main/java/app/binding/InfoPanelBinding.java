/*
 * Gives typed references to the views of an info panel so callers avoid repeated lookups. bind()
 * takes an already inflated root and looks up seven child views by resource id in a fixed order.
 * It either builds the binding or throws with the resource name of the first id it could not find.
 * getRoot() hands back the same root that bind() received.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group actionGroup;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView sizeText;

  /**
   * Stores the views as given without checking them. bind() is the path that guarantees each one
   * was found, so a direct caller must ensure that itself.
   */
  public InfoPanelBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull Group actionGroup,
      @NonNull Group detailsGroup, @NonNull AppCompatImageView downloadIcon,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView sizeText) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.detailsGroup = detailsGroup;
    this.durationText = durationText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout that bind() was given, so attaching the panel means
    // attaching this view.
    return rootView;
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup exit to the one shared throw below. Only the path
    // where all seven views are found reaches the return inside it.
    missingId: {
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.actionGroup;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) break missingId;
      id = R.id.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) break missingId;
      id = R.id.downloadIcon;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) break missingId;
      id = R.id.durationText;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) break missingId;
      id = R.id.sizeText;
      AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) break missingId;
      // The cast assumes the layout's top view is a ConstraintLayout. A different root type would
      // throw ClassCastException here even after every lookup succeeded.
      return new InfoPanelBinding((ConstraintLayout) rootView, titleText, subtitleText, actionGroup,
          detailsGroup, downloadIcon, durationText, sizeText);
    }
    // Resolves the numeric id to its full resource name so the message shows a name rather than a
    // number. The local String may share the label's name because labels live in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partially bound panel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
