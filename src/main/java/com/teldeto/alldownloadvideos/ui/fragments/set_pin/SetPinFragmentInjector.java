package com.teldeto.alldownloadvideos.ui.fragments.set_pin;

/**
 * The fragment component implements this to inject SetPinFragment.
 */
public interface SetPinFragmentInjector {
    void inject(SetPinFragment fragment);
}
