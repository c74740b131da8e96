/*
 * Binds a screen whose ConstraintLayout root holds two ShapeableImageViews, two LinearLayoutCompat
 * boxes, a ProgressBar, a RecyclerView and two MaterialTextViews. inflate builds the layout with
 * no parent and hands it to bind. bind checks the eight children in a fixed order and constructs
 * the binding only when every one is found. Field names and IDs differ in several places, so the
 * lookups in bind are the only reliable map from a field to its view.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView badgeImage;

  @NonNull
  public final LinearLayoutCompat leftBox;

  @NonNull
  public final LinearLayoutCompat rightBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  public ListScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView badgeImage,
      @NonNull LinearLayoutCompat leftBox, @NonNull LinearLayoutCompat rightBox,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.leftBox = leftBox;
    this.rightBox = rightBox;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_wa_slice_detail, null, false));
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters for error reporting: when several views are absent, the message names
      // the first in this sequence. Here that sequence starts with R.id.adBackground, which fills
      // avatarImage.
      id = R.id.adBackground;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) break missingId;
      id = R.id.backButton;
      ShapeableImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) break missingId;
      // Both boxes are requested as LinearLayoutCompat, so the views carrying R.id.headerTitle and
      // R.id.headerTitle2 must be of that type or the assignment throws ClassCastException.
      id = R.id.headerTitle;
      LinearLayoutCompat leftBox = ViewBindings.findChildViewById(rootView, id);
      if (leftBox == null) break missingId;
      id = R.id.headerTitle2;
      LinearLayoutCompat rightBox = ViewBindings.findChildViewById(rootView, id);
      if (rightBox == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      // titleText is filled from R.id.subtitleText and subtitleText from R.id.titleText2. Code
      // that sets text should go through these fields, not the ID names.
      id = R.id.subtitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.titleText2;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      return new ListScreenBinding((ConstraintLayout) rootView, avatarImage, badgeImage, leftBox, rightBox,
          progressBar, recyclerView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
