/*
 * Activity component builder that holds the application and activity-retained components. It takes
 * the activity, and build joins all three in a new ActivityComponentImpl.
 */
package com.teldeto.alldownloadvideos;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceProviders implements ActivityComponentBuilder {
  public final AppComponent2 appComponent;

  public final ServiceComponent serviceComponent;

  public ServiceProviders(AppComponent2 appComponent, ServiceComponent serviceComponent) {
    this.appComponent = appComponent;
    this.serviceComponent = serviceComponent;
  }

  // Hilt's ActivityComponentManager sets the activity, then builds that activity's component.
  public Activity activity;

  @Override
  public ServiceProviders activity(Activity activity) {
    // A null activity fails here with a NullPointerException; returning this lets the call chain
    // into build.
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponentImpl build() {
    // Throws IllegalStateException if activity was never set, so no component is built without
    // one.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(appComponent, serviceComponent, activity);
  }
}
