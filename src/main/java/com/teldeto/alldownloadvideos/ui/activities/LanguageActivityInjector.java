/*
 * Declares a single inject method that takes a LanguageActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface LanguageActivityInjector {
    void inject(LanguageActivity languageActivity);
}
