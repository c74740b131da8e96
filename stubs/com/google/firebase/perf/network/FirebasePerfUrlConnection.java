// Stand-in for FirebasePerfUrlConnection of Firebase Performance Monitoring (firebase-perf), which is
// not served here. Only instrument() is called; it hands the connection back unchanged, so requests go
// out on the plain connection without being measured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object wrapped) {
        return wrapped;
    }
}
