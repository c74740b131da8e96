/*
 * Declares the injection call HomeComponentFragment makes once for its HomeFragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

public interface HomeFragmentInjector {
    void inject(HomeFragment fragment);
}
