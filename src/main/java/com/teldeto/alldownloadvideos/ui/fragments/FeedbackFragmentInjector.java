/*
 * Declares the injection call FeedbackComponentFragment makes once for its FeedbackFragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

public interface FeedbackFragmentInjector {
    void inject(FeedbackFragment fragment);
}
