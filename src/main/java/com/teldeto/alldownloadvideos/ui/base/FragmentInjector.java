package com.teldeto.alldownloadvideos.ui.base;

/**
 * HiltComponentFragment.inject() casts the object from generatedComponent() to this type and passes itself as a
 * BaseFragment.
 */
public interface FragmentInjector {
    void injectFragment(BaseFragment baseFragment);
}
