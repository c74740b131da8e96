// Stand-in for Firebase Performance's URL connection wrapper (firebase-perf, not served by Maven
// Central). Nothing is measured here: the connection is handed back unchanged.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
