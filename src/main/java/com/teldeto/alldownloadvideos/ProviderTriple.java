/*
 * Fragment component builder: it carries the application, activity-retained and activity
 * components it was created with. It then takes the fragment, and build passes all four into a new
 * FragmentComponentImpl.
 */
package com.teldeto.alldownloadvideos;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ProviderTriple implements FragmentComponentBuilder {
  public final AppComponent2 appComponent;

  public final ServiceComponent serviceComponent;

  public final ActivityComponentImpl sessionComponent;

  public ProviderTriple(AppComponent2 appComponent, ServiceComponent serviceComponent,
      ActivityComponentImpl sessionComponent) {
    this.appComponent = appComponent;
    this.serviceComponent = serviceComponent;
    this.sessionComponent = sessionComponent;
  }

  // Hilt's FragmentComponentManager sets the fragment, then builds that fragment's component.
  public Fragment fragment;

  @Override
  public ProviderTriple fragment(Fragment fragment) {
    // checkNotNull rejects a null fragment right away, and returning this lets the call chain into
    // build.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponentImpl build() {
    // Without an earlier fragment call this throws IllegalStateException instead of creating a
    // component with a null fragment.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentComponentImpl(appComponent, serviceComponent, sessionComponent, fragment);
  }
}
