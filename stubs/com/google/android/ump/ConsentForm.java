// Stand-in for UMP's ConsentForm (user-messaging-platform, not served by Maven Central): only its
// dismissal callback, which UserMessagingPlatform.loadAndShowConsentFormIfRequired answers.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
