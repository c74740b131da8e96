package com.teldeto.alldownloadvideos;

public abstract class BaseApplication extends d4.b_2 implements re.b_2 {
  public boolean injected = false;

  public final oe.d_2 componentHolder = new oe.d_2(new Object() {
  });

  @Override
  public final Object l() {
    return componentHolder.l();
  }

  // Injects the application only once, before the base onCreate runs.
  @Override
  public void onCreate() {
    if (!injected) {
      // The flag is set before injecting; the cast fails unless this object is an AppClass.
      injected = true;
      ((AppInjector) componentHolder.l()).inject((AppClass) this);
    }
    super.onCreate();
  }
}
