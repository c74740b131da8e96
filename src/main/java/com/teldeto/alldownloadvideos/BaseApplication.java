/*
 * Application base that hands Hilt a component holder and injects itself when the app starts. The
 * holder builds an AppComponent2 from this application's context through the supplier, and
 * generatedComponent returns what the holder keeps.
 */
package com.teldeto.alldownloadvideos;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {
  public boolean injected = false;

  /**
   * Hilt's ApplicationComponentManager calls this supplier only when the component is first
   * requested, and it wraps this application in the context module.
   */
  public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new AppComponent2(new ApplicationContextModule(BaseApplication.this));
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentHolder.generatedComponent();
  }

  // Injects the application only once, before the base onCreate runs.
  @Override
  public void onCreate() {
    if (!injected) {
      // The flag is set before injecting, so a repeated onCreate skips injection; the cast means
      // only an AppClass instance passes here without a ClassCastException.
      injected = true;
      ((AppInjector) componentHolder.generatedComponent()).inject((AppClass) this);
    }
    super.onCreate();
  }
}
