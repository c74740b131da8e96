// Stand-in for Firebase Remote Config's config cache client (firebase-config, not served by Maven Central),
// under the short name the app's TaskSuccessHandler uses. Holds only the cached container task it sets.
package cache;

import com.google.android.gms.tasks.Task;

public class ConfigCache {
    public Task cachedTask;
}
