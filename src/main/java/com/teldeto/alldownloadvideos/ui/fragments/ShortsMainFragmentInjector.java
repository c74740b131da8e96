/*
 * Declares a single method that injects dependencies into a ShortsMainFragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

public interface ShortsMainFragmentInjector {
    void inject(ShortsMainFragment fragment);
}
