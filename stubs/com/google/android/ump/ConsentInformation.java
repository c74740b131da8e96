// Stand-in for UMP's ConsentInformation (user-messaging-platform, not served by Maven Central).
package com.google.android.ump;

import android.app.Activity;

/**
 * Declares only requestConsentInfoUpdate and canRequestAds; UMP's interface also offers
 * getConsentStatus and reset.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                  OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
