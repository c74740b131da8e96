/*
 * Binds the layout_reliable_error_mk layout: its LinearLayout root, the mBtnReliableErrorDone
 * button and the mImgClose image. The fields are final and set once by the private constructor,
 * which bind calls only after both children are found, so a binding never holds a null view; the
 * inflate overloads differ only in whether a parent is given and the root added to it.
 */
package com.teldeto.alldownloadvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.teldeto.alldownloadvideos.R;

/**
 * Generated-style binding for layout_reliable_error_mk.
 */
public final class LayoutReliableErrorMkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mBtnReliableErrorDone;

  @NonNull
  public final ImageView mImgClose;

  private LayoutReliableErrorMkBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton mBtnReliableErrorDone, @NonNull ImageView mImgClose) {
    this.rootView = rootView;
    this.mBtnReliableErrorDone = mBtnReliableErrorDone;
    this.mImgClose = mImgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReliableErrorMkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReliableErrorMkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply to the root while the
    // root stays unattached until the check below.
    View root = inflater.inflate(R.layout.layout_reliable_error_mk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReliableErrorMkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go through ViewBindings.findChildViewById; the first null breaks out with id still
    // naming that view, so the error below reports it.
    missingId: {
      id = R.id.mBtnReliableErrorDone;
      MaterialButton mBtnReliableErrorDone = ViewBindings.findChildViewById(rootView, id);
      if (mBtnReliableErrorDone == null) break missingId;
      id = R.id.mImgClose;
      ImageView mImgClose = ViewBindings.findChildViewById(rootView, id);
      if (mImgClose == null) break missingId;
      return new LayoutReliableErrorMkBinding((LinearLayout) rootView, mBtnReliableErrorDone, mImgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
