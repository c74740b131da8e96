package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import a5.a_2;

/**
 * Binding for an info panel. Setting visibility on either Group applies it to the views that Group
 * references.
 */
public final class InfoPanelBinding implements a_2 {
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
   * durationText and sizeText share a type, as do actionGroup and detailsGroup. Argument order is
   * the only thing that keeps them apart.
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
    return rootView;
  }
}
