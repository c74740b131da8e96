package com.teldeto.alldownloadvideos.ui.base;

/**
 * HiltBaseWebFragment casts the object from generatedComponent() to this type and passes itself as a
 * BaseMediaStoreFragment.
 */
public interface ViewFragmentInjector {
    void injectViewFragment(BaseMediaStoreFragment baseMediaStoreFragment);
}
