package com.teldeto.alldownloadvideos.ui.base;

/**
 * HiltBaseFragment casts the object from generatedComponent() to this type and passes itself as a BaseCoreActivity.
 */
public interface BaseFragmentInjector {
    void injectBaseFragment(BaseCoreActivity baseCoreActivity);
}
