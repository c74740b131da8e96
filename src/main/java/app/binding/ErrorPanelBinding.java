/*
 * Binds the error panel layout. bind finds the one required child, closeDialogButton, and wraps it
 * together with the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldeto.alldownloadvideos.R;

/**
 * Binding for error_panel, the dialog shown when no video could be found.
 */
public final class ErrorPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDialogButton;

  private ErrorPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeDialogButton) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorPanelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break to the shared throw, whose message gives the
    // id's resource name. A root that is not a LinearLayout fails the cast with
    // ClassCastException.
    missingId: {
      id = R.id.closeDialogButton;
      ImageView closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) break missingId;
      return new ErrorPanelBinding((LinearLayout) rootView, closeDialogButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
