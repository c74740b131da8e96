package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import binding.ViewBinding;

/**
 * Both fields are FragmentContainerViews. Passing root and firstContainer in swapped order
 * compiles without error.
 */
public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootLayout;

  @NonNull
  public final FragmentContainerView firstContainer;

  public FragmentHostBinding(@NonNull FragmentContainerView rootLayout,
      @NonNull FragmentContainerView firstContainer) {
    this.rootLayout = rootLayout;
    this.firstContainer = firstContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
