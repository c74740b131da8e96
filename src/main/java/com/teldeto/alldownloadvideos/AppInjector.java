/*
 * Declares the one injection method that fills an AppClass instance.
 */
package com.teldeto.alldownloadvideos;

public interface AppInjector {
  void inject(AppClass target);
}
