/*
 * Declares a single method that injects dependencies into a ShortsPlayerFragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

public interface ShortsPlayerFragmentInjector {
    void inject(ShortsPlayerFragment fragment);
}
