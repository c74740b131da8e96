/*
 * Wraps a layout whose root is a LinearLayout and exposes only that root; it resolves no children.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;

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

  @NonNull
  public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_position, null, false));
  }

  @NonNull
  public static LinearContainerBinding bind(@NonNull View rootView) {
    // bind does no ID checks. Its only failure is a ClassCastException when rootView is not a
    // LinearLayout.
    return new LinearContainerBinding((LinearLayout) rootView);
  }
}
