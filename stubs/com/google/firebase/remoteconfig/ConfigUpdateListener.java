// Stand-in for Firebase Remote Config's real-time update listener (firebase-config, not served by
// Maven Central). No real-time update ever arrives in this build.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
