/*
 * Binds the dialog_exit layout: the root LinearLayout, the adFrame container and the tvExit text.
 * Either inflate overload ends in bind, which fails with a NullPointerException naming the first
 * required child it cannot find.
 */
package com.teldeto.alldownloadvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldeto.alldownloadvideos.R;

/**
 * Generated-style binding for dialog_exit.
 */
public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adFrame;

  @NonNull
  public final TextView tvExit;

  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adFrame, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    // Adding by hand instead of inflating with attachToRoot true keeps root as the returned view;
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, adFrame then tvExit, so if both are missing the message names
    // adFrame.
    missingId: {
      id = R.id.adFrame;
      LinearLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) break missingId;
      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) break missingId;
      return new DialogExitBinding((LinearLayout) rootView, adFrame, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
