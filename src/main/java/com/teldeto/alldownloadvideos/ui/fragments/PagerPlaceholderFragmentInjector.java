/*
 * Declares the injection call PagerPlaceholderComponentFragment makes once for its
 * PagerPlaceholderFragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

public interface PagerPlaceholderFragmentInjector {
    void inject(PagerPlaceholderFragment fragment);
}
