/*
 * Binds the dialog_new_feature layout: the LinearLayout root, the ivClose image and the tvPositive
 * text. inflate inflates without attaching, optionally adds the root to the parent, then calls
 * bind; bind searches the root's children for both ids and builds the binding only when both are
 * found.
 */
package com.teldeto.alldownloadvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldeto.alldownloadvideos.R;

/**
 * Generated-style binding for dialog_new_feature.
 */
public final class DialogNewFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPositive;

  private DialogNewFeatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPositive = tvPositive;
  }

  /**
   * Returns the root passed to the constructor, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFeatureBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id naming the failed lookup: ivClose found and tvPositive
    // missing throws for R.id.tvPositive.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      id = R.id.tvPositive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) break missingId;
      return new DialogNewFeatureBinding((LinearLayout) rootView, ivClose, tvPositive);
    }
    // A root that lacks a required child fails here rather than yielding a binding with a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
