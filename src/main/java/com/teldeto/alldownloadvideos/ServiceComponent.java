package com.teldeto.alldownloadvideos;

public final class ServiceComponent extends ExtrasSubcomponent {
  public final ServiceComponent self = this;

  public final AppComponent2 appComponent;

  public final se.c_2<je.a_2> serviceProvider;

  public ServiceComponent(
      AppComponent2 appComponent) {
    this.appComponent = appComponent;
    // Created once in the constructor, so every b() call on this component uses one wrapper.
    this.serviceProvider = se.a_2.a(new ServiceFactory<>());
  }

  // Creates a new ne.g_2 on each request; the wrapping provider above caches it.
  public static final class ServiceFactory<T> implements se.c_2<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new ne.g_2();
    }
  }

  @Override
  public final je.a_2 b() {
    return serviceProvider.get();
  }

  @Override
  public final ServiceProviders a() {
    // Each call builds a new holder, always with these same two components.
    return new ServiceProviders(appComponent, self);
  }
}
