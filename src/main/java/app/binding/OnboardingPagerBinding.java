package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import binding.ViewBinding;

/**
 * Binds the pager screen. getRoot returns the RelativeLayout root, not bottomBar, even though both
 * have the same type.
 */
public final class OnboardingPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * leftPanel and rightPanel share a type, as do rootLayout and bottomBar, so the argument order
   * must follow the parameter names.
   */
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
}
