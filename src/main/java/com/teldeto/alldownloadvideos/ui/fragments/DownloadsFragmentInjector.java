/*
 * Single-method contract for injecting dependencies into a DownloadsFragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

public interface DownloadsFragmentInjector {
  void injectFragment(DownloadsFragment downloadsFragment);
}
