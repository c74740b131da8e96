// Stand-in for Google Mobile Ads' MobileAds (play-services-ads, not served by Maven Central).
// There is no ad network here: initialising does nothing and no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {}
}
