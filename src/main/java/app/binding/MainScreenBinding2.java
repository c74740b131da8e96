/*
 * Binds a screen whose ConstraintLayout root holds a LinearLayout, two buttons, four
 * AppCompatImageViews, a ShapeableImageView, two MaterialTextViews and a ViewPager2. inflate
 * creates the layout detached and calls bind. bind resolves the eleven children in a fixed order
 * and returns a binding only when all exist; otherwise it throws with the first missing resource
 * name. Most fields take their view from an ID whose name differs from the field, so the pairs in
 * bind are the reference when wiring listeners or text.
 */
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

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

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
    return rootLayout;
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached anywhere, so the caller must add getRoot() to a window or
    // container. With a null parent, the root's layout_ attributes produce no LayoutParams until
    // then.
    return bind(inflater.inflate(R.layout.monet_activity, null, false));
  }

  @NonNull
  public static MainScreenBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.AdBanner;
      LinearLayout buttonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonsPanel == null) break missingId;
      id = R.id.all_button;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) break missingId;
      // R.id.cancel_btn and R.id.cancle_btn are separate IDs, bound to iconOne and iconTwo
      // respectively. Each field requires its own view in the layout.
      id = R.id.cancel_btn;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) break missingId;
      id = R.id.cancle_btn;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) break missingId;
      id = R.id.fb;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) break missingId;
      id = R.id.nextBtn;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) break missingId;
      id = R.id.proceedButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) break missingId;
      id = R.id.scroll_down_images;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) break missingId;
      // titleText is taken from R.id.subtitle and subtitleText from R.id.toolbar_UI_Settings. Code
      // setting either text should follow these fields rather than the ID names.
      id = R.id.subtitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.toolbar_UI_Settings;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.viewPagerUI;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) break missingId;
      // The ConstraintLayout cast runs only after all eleven children are found. A layout with a
      // different root type therefore fails here with ClassCastException instead of the missing-ID
      // exception.
      return new MainScreenBinding2((ConstraintLayout) rootView, buttonsPanel, firstButton, iconOne, iconTwo,
          avatarImage, iconThree, actionButton, iconFour, titleText, subtitleText, pager);
    }
    // For example, if R.id.fb is absent, the first four lookups succeed and the fifth breaks out
    // with id set to R.id.fb. The message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
