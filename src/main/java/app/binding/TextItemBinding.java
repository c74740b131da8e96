/*
 * Builds a binding for a LinearLayout item with a ShapeableImageView and a MaterialTextView. The
 * two-argument inflate inflates a layout by literal resource ID, treats the root itself as
 * contentLayout and checks the two children. The three-argument overload reuses it and only adds
 * the optional attach step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.teldeto.alldownloadvideos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final MaterialTextView textView;

  public TextItemBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout,
      @NonNull ShapeableImageView iconImage, @NonNull MaterialTextView textView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(2131558689, parent, false);
    int id;
    missingId: {
      // contentLayout is the root cast rather than a looked-up child, so contentLayout and
      // rootLayout are the same object. A root that is not a LinearLayout throws
      // ClassCastException before any ID is checked.
      LinearLayout contentLayout = (LinearLayout) root;

      id = 2131362322;
      ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      // The text view is found by R.id.text and the image by a literal ID; both must be present
      // for the binding to be built.
      id = R.id.text;
      MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      return new TextItemBinding((LinearLayout) root, contentLayout, iconImage, textView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    TextItemBinding binding = inflate(inflater, parent);
    // attachToParent true requires a non-null parent. The view is added only after binding, so a
    // missing child fails before anything is attached.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
