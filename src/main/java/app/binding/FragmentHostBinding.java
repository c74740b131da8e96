/*
 * Wraps a layout whose root is a FragmentContainerView and exposes that single view twice, as
 * rootLayout and as firstContainer.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;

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

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_trend_video_player, null, false));
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    // No child lookups are done, so bind cannot fail on a missing ID. Both fields receive the same
    // rootView object, and a root of any other type throws ClassCastException at the cast.
    return new FragmentHostBinding((FragmentContainerView) rootView, (FragmentContainerView) rootView);
  }
}
