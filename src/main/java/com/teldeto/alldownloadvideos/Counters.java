package com.teldeto.alldownloadvideos;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counters {
  /**
   * Fields are typed Object because the two constructors store different kinds of values.
   */
  public final Object downloadCounter;

  public final Object errorCounter;

  public Counters() {
    this.downloadCounter = new AtomicInteger();
    this.errorCounter = new AtomicInteger();
  }

  public Counters(AppComponent2 appComponent, ServiceComponent serviceComponent) {
    this.downloadCounter = appComponent;
    this.errorCounter = serviceComponent;
  }
}
