/*
 * Injection entry point that takes a BaseActivity to fill its dependencies.
 */
package com.teldeto.alldownloadvideos.ui.base;

public interface BaseActivityInjector {
    void injectBaseActivity(BaseActivity baseActivity);
}
