/*
 * Keeps typed references to a download item's card root, an image, two text views and a second
 * card, all supplied by whoever constructs it. No lookup or validation happens here: the
 * constructor stores each argument as is. getRoot() returns the root card so it can be attached to
 * a list row or container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ItemDownloadBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imagebtns;

  @NonNull
  public final TextView downloadBarText;

  @NonNull
  public final MaterialCardView cardDownload;

  @NonNull
  public final TextView titledown;

  public ItemDownloadBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imagebtns, @NonNull TextView downloadBarText,
      @NonNull MaterialCardView cardDownload, @NonNull TextView titledown) {
    this.rootView = rootView;
    this.imagebtns = imagebtns;
    this.downloadBarText = downloadBarText;
    this.cardDownload = cardDownload;
    this.titledown = titledown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
