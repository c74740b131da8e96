package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import binding.ViewBinding;

/**
 * List screen binding with a RecyclerView, a progress bar, two images, two boxes, and title and
 * subtitle texts.
 */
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

  /**
   * The progress bar and the recycler view are separate views, so changing one's visibility leaves
   * the other as it was.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * The nine views are stored as passed. avatarImage/badgeImage, leftBox/rightBox and
   * titleText/subtitleText are pairs of one type, so their argument order matters.
   */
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
}
