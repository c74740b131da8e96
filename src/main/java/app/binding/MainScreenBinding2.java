package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import binding.ViewBinding;

/**
 * Main screen binding with a button row, four plain image views, an avatar, an action button, two
 * texts and a ViewPager2.
 */
public final class MainScreenBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout buttonsPanel;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The twelve views are stored exactly as passed. iconOne through iconFour are all
   * AppCompatImageView and are mixed in with avatarImage and actionButton in the parameter list,
   * so a misplaced argument compiles silently.
   */
  public MainScreenBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout buttonsPanel, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView iconThree,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageView iconFour,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.buttonsPanel = buttonsPanel;
    this.firstButton = firstButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.avatarImage = avatarImage;
    this.iconThree = iconThree;
    this.actionButton = actionButton;
    this.iconFour = iconFour;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root, which is the view to attach to a parent.
    return rootLayout;
  }
}
