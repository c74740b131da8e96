// Stand-in for UMP's ConsentRequestParameters (user-messaging-platform, not served by Maven Central).
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
