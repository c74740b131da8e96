package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import binding.ViewBinding;

/**
 * Holds an icon and a label inside a LinearLayoutCompat root.
 */
public final class ItemIconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  /**
   * Arguments are stored without checks. The root passed first is what getRoot returns.
   */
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
}
