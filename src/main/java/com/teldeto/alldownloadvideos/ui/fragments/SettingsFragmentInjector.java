/*
 * Declares a single method that injects dependencies into a SettingsFragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment fragment);
}
