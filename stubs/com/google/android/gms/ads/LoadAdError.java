// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served by Maven Central).
// The only error this build reports is "no fill" (code 3): no ad request is ever filled.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
