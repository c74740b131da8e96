package com.teldeto.alldownloadvideos;

/**
 * Pairs the app and service components; both fields are final and set once.
 */
public final class ServiceProviders {
  public final AppComponent2 appComponent;

  public final ServiceComponent serviceComponent;

  public ServiceProviders(AppComponent2 appComponent, ServiceComponent serviceComponent) {
    this.appComponent = appComponent;
    this.serviceComponent = serviceComponent;
  }
}
