/*
 * Declares the injection call OpenedTabsComponentFragment makes once for its OpenedTabsFragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

public interface OpenedTabsFragmentInjector {
    void inject(OpenedTabsFragment fragment);
}
