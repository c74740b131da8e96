package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * This binding's only view is its root layout, which getRoot returns unchanged.
 */
public final class LinearContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public LinearContainerBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
