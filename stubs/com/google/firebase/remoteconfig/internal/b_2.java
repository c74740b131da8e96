// Stand-in for Firebase Remote Config's config container (firebase-config, not served by Maven Central),
// under the short name the app's TaskSuccessHandler uses. No members are called.
package com.google.firebase.remoteconfig.internal;

public class b_2 {
}
