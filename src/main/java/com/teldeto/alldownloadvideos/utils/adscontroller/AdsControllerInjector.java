package com.teldeto.alldownloadvideos.utils.adscontroller;

/**
 * The fragment component implements this to inject PositionFragment.
 */
public interface AdsControllerInjector {
    void inject(PositionFragment fragment);
}
