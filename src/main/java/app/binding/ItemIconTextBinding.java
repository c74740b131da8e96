/*
 * Binds a LinearLayoutCompat row made of an ImageView and a TextView. inflate builds the row
 * against an optional parent, attaches it only when asked and passes it to bind, which requires
 * both children to exist.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class ItemIconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  public ItemIconTextBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull ImageView iconView,
      @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the row itself, so bind can cast it to
    // LinearLayoutCompat even when a parent is given.
    View root = inflater.inflate(R.layout.item_search_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) break missingId;
      id = R.id.labelText;
      // labelText is declared as TextView, so any TextView subclass with this ID passes the
      // lookup.
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      // For example, a row with the icon but no label leaves id equal to R.id.labelText, so the
      // exception text names labelText.
      if (labelText == null) break missingId;
      return new ItemIconTextBinding((LinearLayoutCompat) rootView, iconView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
