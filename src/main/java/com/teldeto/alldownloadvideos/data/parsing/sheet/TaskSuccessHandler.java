/*
 * One class serving two separate callbacks, with the constructor choosing the role. Built with a
 * sheet helper and an activity, it is an activity-result callback that shows the loading sheet
 * when the result is true. Built with a ConfigCache and a container, it is a task continuation
 * that caches a completed task for that container.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet;

import android.app.Activity;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import cache.ConfigCache;

import androidx.activity.result.ActivityResultCallback;

public final class TaskSuccessHandler implements ActivityResultCallback<Boolean>, SuccessContinuation {
    public final Object target;
    public final Object argument;

    public TaskSuccessHandler(VideosParsingSheetHelper videosParsingSheetHelper, Activity Activity, androidx.lifecycle.Lifecycle lifecycleScope) {
        this.target = videosParsingSheetHelper;
        this.argument = Activity;
    }

    @Override
    public void onActivityResult(Boolean obj) {
        VideosParsingSheetHelper videosParsingSheetHelper = (VideosParsingSheetHelper) this.target;
        Activity Activity = (Activity) this.argument;
        // A false result does nothing; a null result throws NullPointerException on unboxing.
        if (((Boolean) obj).booleanValue()) {
            videosParsingSheetHelper.showLoadingBottomSheet(Activity);
        }
    }

    @Override
    public Task then(Object obj) {
        ConfigCache configCache = (ConfigCache) this.target;
        com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) this.argument;
        Void unused = (Void) obj;
        // The write happens under the cache's own lock, so code synchronized on the same object
        // sees the new task. The caller gets a separate completed task with the same container.
        synchronized (configCache) {
            configCache.cachedTask = Tasks.forResult(container);
        }
        return Tasks.forResult(container);
    }

    public TaskSuccessHandler(ConfigCache configCache, com.google.firebase.remoteconfig.internal.b_2 container) {
        this.target = configCache;
        this.argument = container;
    }

}
