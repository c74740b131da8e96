package com.teldeto.alldownloadvideos.ui.fragments.set_pin;

/**
 * The fragment component implements this to inject SetPinFragment2.
 */
public interface PinFragmentInjector {
    void inject(SetPinFragment2 fragment);
}
