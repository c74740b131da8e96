/*
 * Binds a settings screen whose ConstraintLayout root holds a MaterialButton, twenty
 * ConstraintLayout panels, two ShapeableImageViews, five plain View dividers, a
 * LinearLayoutCompat, a SwitchCompat and five MaterialTextViews. inflate builds the layout with no
 * parent and hands it to bind. bind checks all thirty-five children in a fixed sequence and
 * constructs the binding only when every one is found. The constructor takes the root plus those
 * thirty-five views in that same order, so adding a view means changing the field list, the
 * constructor and bind together.
 */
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
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class SettingsPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * actionButton is the first view bind checks, so a layout missing it fails before any panel is
   * looked up.
   */
  @NonNull
  public final MaterialButton actionButton;

  /**
   * The twenty panel fields share the ConstraintLayout type, so the compiler cannot catch two of
   * them swapped in the constructor call. Only their position in the argument list ties each field
   * to its ID.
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

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * The divider fields are typed as plain View, so the lookup accepts any view class under these
   * IDs and the binding offers no widget-specific methods for them.
   */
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
   * The view under R.id.darkModeSwitch must be a SwitchCompat or a subclass. The generic lookup
   * result is cast to that type at the assignment in bind, and any other type throws
   * ClassCastException.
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

  /**
   * Parameters are positional and assigned one to one with no checks. A binding built here
   * directly, rather than through bind, holds whatever views are passed.
   */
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

  /**
   * getRoot returns the root passed first to the constructor, which bind sets to the cast
   * rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the layout's own root, which
    // bind then casts. The root's layout_ attributes produce no LayoutParams until it is added to
    // a container.
    return bind(inflater.inflate(R.layout.fragment_settings, null, false));
  }

  @NonNull
  public static SettingsPanelBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. A break leaves it there, so the message after the
    // block names the first absent view.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, so the earliest missing view in this
      // sequence is the one reported even if several are absent.
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) break missingId;
      // For example, if only R.id.ninthPanel is absent, the first nine lookups (the button and
      // eight panels) succeed. The tenth breaks out, and the message names ninthPanel.
      id = R.id.firstPanel;
      ConstraintLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) break missingId;
      id = R.id.secondPanel;
      ConstraintLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) break missingId;
      id = R.id.thirdPanel;
      ConstraintLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) break missingId;
      id = R.id.fourthPanel;
      ConstraintLayout fourthPanel = ViewBindings.findChildViewById(rootView, id);
      if (fourthPanel == null) break missingId;
      id = R.id.fifthPanel;
      ConstraintLayout fifthPanel = ViewBindings.findChildViewById(rootView, id);
      if (fifthPanel == null) break missingId;
      id = R.id.sixthPanel;
      ConstraintLayout sixthPanel = ViewBindings.findChildViewById(rootView, id);
      if (sixthPanel == null) break missingId;
      id = R.id.seventhPanel;
      ConstraintLayout seventhPanel = ViewBindings.findChildViewById(rootView, id);
      if (seventhPanel == null) break missingId;
      id = R.id.eighthPanel;
      ConstraintLayout eighthPanel = ViewBindings.findChildViewById(rootView, id);
      if (eighthPanel == null) break missingId;
      id = R.id.ninthPanel;
      ConstraintLayout ninthPanel = ViewBindings.findChildViewById(rootView, id);
      if (ninthPanel == null) break missingId;
      id = R.id.tenthPanel;
      ConstraintLayout tenthPanel = ViewBindings.findChildViewById(rootView, id);
      if (tenthPanel == null) break missingId;
      id = R.id.eleventhPanel;
      ConstraintLayout eleventhPanel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhPanel == null) break missingId;
      id = R.id.twelfthPanel;
      ConstraintLayout twelfthPanel = ViewBindings.findChildViewById(rootView, id);
      if (twelfthPanel == null) break missingId;
      id = R.id.thirteenthPanel;
      ConstraintLayout thirteenthPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthPanel == null) break missingId;
      id = R.id.fourteenthPanel;
      ConstraintLayout fourteenthPanel = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthPanel == null) break missingId;
      id = R.id.fifteenthPanel;
      ConstraintLayout fifteenthPanel = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthPanel == null) break missingId;
      id = R.id.sixteenthPanel;
      ConstraintLayout sixteenthPanel = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthPanel == null) break missingId;
      id = R.id.seventeenthPanel;
      ConstraintLayout seventeenthPanel = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthPanel == null) break missingId;
      id = R.id.eighteenthPanel;
      ConstraintLayout eighteenthPanel = ViewBindings.findChildViewById(rootView, id);
      if (eighteenthPanel == null) break missingId;
      id = R.id.nineteenthPanel;
      ConstraintLayout nineteenthPanel = ViewBindings.findChildViewById(rootView, id);
      if (nineteenthPanel == null) break missingId;
      // twentiethPanel closes the run of panels; the lookups that follow cover the images,
      // dividers, list, switch and texts.
      id = R.id.twentiethPanel;
      ConstraintLayout twentiethPanel = ViewBindings.findChildViewById(rootView, id);
      if (twentiethPanel == null) break missingId;
      // avatarImage and iconImage are both ShapeableImageView, so only their IDs, not their types,
      // keep them apart.
      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) break missingId;
      // topDivider is requested as a View, so this check only tests that some view carries the ID.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) break missingId;
      id = R.id.iconImage;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) break missingId;
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) break missingId;
      id = R.id.dividerA;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) break missingId;
      id = R.id.dividerB;
      View dividerB = ViewBindings.findChildViewById(rootView, id);
      if (dividerB == null) break missingId;
      id = R.id.dividerC;
      View dividerC = ViewBindings.findChildViewById(rootView, id);
      if (dividerC == null) break missingId;
      // optionsList is looked up as LinearLayoutCompat. A plain LinearLayout with this ID would
      // pass the null check but fail with ClassCastException at the assignment.
      id = R.id.optionsList;
      LinearLayoutCompat optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) break missingId;
      // The switch is resolved after the options list, so a layout missing both reports
      // R.id.optionsList.
      id = R.id.darkModeSwitch;
      SwitchCompat darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) break missingId;
      // The five text views are all MaterialTextView and are resolved in the same order they take
      // in the constructor.
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) break missingId;
      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) break missingId;
      // footerText is the last lookup, so reaching the return means all thirty-five children were
      // present.
      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) break missingId;
      // All thirty-six views, root first, are passed in declaration order. The root cast happens
      // here, after every child was found, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-ID exception.
      return new SettingsPanelBinding((ConstraintLayout) rootView, actionButton, firstPanel,
          secondPanel, thirdPanel, fourthPanel, fifthPanel, sixthPanel, seventhPanel, eighthPanel,
          ninthPanel, tenthPanel, eleventhPanel, twelfthPanel, thirteenthPanel, fourteenthPanel,
          fifteenthPanel, sixteenthPanel, seventeenthPanel, eighteenthPanel, nineteenthPanel,
          twentiethPanel, avatarImage, topDivider, iconImage, bottomDivider, dividerA, dividerB,
          dividerC, optionsList, darkModeSwitch, titleText, subtitleText, valueText, statusText,
          footerText);
    }
    // getResourceName converts the failed ID to its full resource name. The exception thrown is a
    // NullPointerException carrying that name, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
