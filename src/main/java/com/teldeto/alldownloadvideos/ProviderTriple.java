package com.teldeto.alldownloadvideos;

/**
 * Bundles app, service and session components; all three are final and set only here.
 */
public final class ProviderTriple {
  public final AppComponent2 appComponent;

  public final ServiceComponent serviceComponent;

  public final ActivityComponentImpl sessionComponent;

  public ProviderTriple(AppComponent2 appComponent, ServiceComponent serviceComponent,
      ActivityComponentImpl sessionComponent) {
    this.appComponent = appComponent;
    this.serviceComponent = serviceComponent;
    this.sessionComponent = sessionComponent;
  }
}
