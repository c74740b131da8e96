/*
 * Holds the bottom bar and view pager of activity_main_b with its LinearLayout root. inflate
 * inflates the layout and passes the root to bind; bind also wraps a view inflated elsewhere, and
 * builds the object only after both children are found, so no field is ever null.
 */
package com.teldeto.alldownloadvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.teldeto.alldownloadvideos.R;
import nl.joery.animatedbottombar.AnimatedBottomBar;

/**
 * Generated-style binding for activity_main_b.
 */
public final class ActivityMainBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimatedBottomBar bottomNav;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMainBBinding(@NonNull LinearLayout rootView, @NonNull AnimatedBottomBar bottomNav, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, e.g.
    // bottomNav found but viewPager2 absent leaves id at R.id.viewPager2.
    missingId: {
      id = R.id.bottomNav;
      AnimatedBottomBar bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) break missingId;
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) break missingId;
      return new ActivityMainBBinding((LinearLayout) rootView, bottomNav, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
