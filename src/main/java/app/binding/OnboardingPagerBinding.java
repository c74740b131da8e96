/*
 * Binds a layout whose RelativeLayout root contains two LinearLayout panels, a MaterialButton, a
 * RelativeLayout bar and a ViewPager2. inflate creates the layout without a parent and passes the
 * root to bind. bind looks up the five children in a fixed order and throws on the first one
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class OnboardingPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final LinearLayout rightPanel;

  /**
   * bottomBar has the same type as the root but is a separate child found by R.id.bottomBar, not
   * the root itself.
   */
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ViewPager2 pager;

  public OnboardingPagerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout leftPanel, @NonNull MaterialButton nextButton,
      @NonNull LinearLayout rightPanel, @NonNull RelativeLayout bottomBar,
      @NonNull ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.leftPanel = leftPanel;
    this.nextButton = nextButton;
    this.rightPanel = rightPanel;
    this.bottomBar = bottomBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardingPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes. The caller
    // supplies them when it adds getRoot() to a container.
    return bind(inflater.inflate(R.layout.fragment_shorts_main, null, false));
  }

  @NonNull
  public static OnboardingPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) break missingId;
      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) break missingId;
      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) break missingId;
      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) break missingId;
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) break missingId;
      // rootView is cast only after every lookup succeeded. A root that is not a RelativeLayout
      // therefore fails with ClassCastException rather than the missing-ID NullPointerException.
      return new OnboardingPagerBinding((RelativeLayout) rootView, leftPanel, nextButton, rightPanel,
          bottomBar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
