package com.teldeto.alldownloadvideos.ui.fragments;

public interface QueueFragmentInjector {
  /**
   * Called once per fragment instance, from the guarded inject() of its base class.
   */
  void injectFragment(QueueFragment queueFragment);
}
