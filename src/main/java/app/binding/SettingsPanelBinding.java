package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references to every view of the settings panel layout so callers avoid repeated
 * lookups. All fields are final and set once in the constructor, and none is meant to be null.
 */
public final class SettingsPanelBinding implements ViewBinding {
  /**
   * This is the top of the hierarchy. getRoot returns this view, so it is the one to attach to a
   * parent or set as content.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * The twenty panels are separate constructor parameters of one type. Swapping two arguments
   * still compiles but binds the wrong view, so keep the argument order matched to the field
   * names.
   */
  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final ConstraintLayout thirdPanel;

  @NonNull
  public final ConstraintLayout fourthPanel;

  @NonNull
  public final ConstraintLayout fifthPanel;

  @NonNull
  public final ConstraintLayout sixthPanel;

  @NonNull
  public final ConstraintLayout seventhPanel;

  @NonNull
  public final ConstraintLayout eighthPanel;

  @NonNull
  public final ConstraintLayout ninthPanel;

  @NonNull
  public final ConstraintLayout tenthPanel;

  @NonNull
  public final ConstraintLayout eleventhPanel;

  @NonNull
  public final ConstraintLayout twelfthPanel;

  @NonNull
  public final ConstraintLayout thirteenthPanel;

  @NonNull
  public final ConstraintLayout fourteenthPanel;

  @NonNull
  public final ConstraintLayout fifteenthPanel;

  @NonNull
  public final ConstraintLayout sixteenthPanel;

  @NonNull
  public final ConstraintLayout seventeenthPanel;

  @NonNull
  public final ConstraintLayout eighteenthPanel;

  @NonNull
  public final ConstraintLayout nineteenthPanel;

  @NonNull
  public final ConstraintLayout twentiethPanel;

  /**
   * avatarImage and iconImage share a type, and so do the four divider views. The same ordering
   * caution applies to them.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  @NonNull
  public final LinearLayoutCompat optionsList;

  /**
   * The switch is exposed directly. Its checked state lives in the widget, and this binding keeps
   * no copy of it.
   */
  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView footerText;

  public SettingsPanelBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout firstPanel,
      @NonNull ConstraintLayout secondPanel, @NonNull ConstraintLayout thirdPanel,
      @NonNull ConstraintLayout fourthPanel, @NonNull ConstraintLayout fifthPanel,
      @NonNull ConstraintLayout sixthPanel, @NonNull ConstraintLayout seventhPanel,
      @NonNull ConstraintLayout eighthPanel, @NonNull ConstraintLayout ninthPanel,
      @NonNull ConstraintLayout tenthPanel, @NonNull ConstraintLayout eleventhPanel,
      @NonNull ConstraintLayout twelfthPanel, @NonNull ConstraintLayout thirteenthPanel,
      @NonNull ConstraintLayout fourteenthPanel, @NonNull ConstraintLayout fifteenthPanel,
      @NonNull ConstraintLayout sixteenthPanel, @NonNull ConstraintLayout seventeenthPanel,
      @NonNull ConstraintLayout eighteenthPanel, @NonNull ConstraintLayout nineteenthPanel,
      @NonNull ConstraintLayout twentiethPanel, @NonNull ShapeableImageView avatarImage,
      @NonNull View topDivider, @NonNull ShapeableImageView iconImage,
      @NonNull View bottomDivider, @NonNull View dividerA, @NonNull View dividerB,
      @NonNull View dividerC, @NonNull LinearLayoutCompat optionsList,
      @NonNull SwitchCompat darkModeSwitch, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView valueText,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView footerText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.fifthPanel = fifthPanel;
    this.sixthPanel = sixthPanel;
    this.seventhPanel = seventhPanel;
    this.eighthPanel = eighthPanel;
    this.ninthPanel = ninthPanel;
    this.tenthPanel = tenthPanel;
    this.eleventhPanel = eleventhPanel;
    this.twelfthPanel = twelfthPanel;
    this.thirteenthPanel = thirteenthPanel;
    this.fourteenthPanel = fourteenthPanel;
    this.fifteenthPanel = fifteenthPanel;
    this.sixteenthPanel = sixteenthPanel;
    this.seventeenthPanel = seventeenthPanel;
    this.eighteenthPanel = eighteenthPanel;
    this.nineteenthPanel = nineteenthPanel;
    this.twentiethPanel = twentiethPanel;
    this.avatarImage = avatarImage;
    this.topDivider = topDivider;
    this.iconImage = iconImage;
    this.bottomDivider = bottomDivider;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.optionsList = optionsList;
    this.darkModeSwitch = darkModeSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is always the constraint layout passed as rootLayout, never one of the panels.
    return rootLayout;
  }
}
