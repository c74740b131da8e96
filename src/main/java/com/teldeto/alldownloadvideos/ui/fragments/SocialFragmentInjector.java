/*
 * Declares a single method that injects dependencies into a SocialFragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

public interface SocialFragmentInjector {
    void inject(SocialFragment fragment);
}
