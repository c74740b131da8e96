package com.teldeto.alldownloadvideos;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ServiceComponent extends ExtrasSubcomponent {
  public final ServiceComponent self = this;

  public final AppComponent2 appComponent;

  public final Provider<ActivityRetainedLifecycle> serviceProvider;

  public ServiceComponent(
      AppComponent2 appComponent) {
    this.appComponent = appComponent;
    // Created once in the constructor, so every getActivityRetainedLifecycle() call on this component uses one wrapper.
    this.serviceProvider = DoubleCheck.provider(new ServiceFactory<>());
  }

  // Creates a new RetainedLifecycleImpl on each request; the wrapping provider above caches it.
  public static final class ServiceFactory<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return serviceProvider.get();
  }

  @Override
  public final ServiceProviders activityComponentBuilder() {
    // Each call builds a new holder, always with these same two components.
    return new ServiceProviders(appComponent, self);
  }
}
