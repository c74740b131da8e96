package splash.config

import androidx.compose.ui.graphics.colorspace.j_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import remoteconfig.ConfigCallback
import remoteconfig.ConfigContinuation
import remoteconfig.ConfigResult

class ConfigLoadCallback(val configManager: RemoteConfigManager2) : ConfigCallback {

    override fun onSuccess(config: ConfigResult) {
        val configManager = configManager
        val values = configManager.getRemoteConfig()
        val t1 = values.fetcher.getTask()
        val t2 = values.activator.getTask()
        // Runs the continuation only after both the fetch and activate tasks finish, whether they
        // succeed or fail.
        Tasks.whenAllComplete(t1, t2)
            .continueWithTask(values.executor, ConfigContinuation(values, t1, t2, 0))
            .addOnCompleteListener(j_2(configManager, 8))
    }

    /**
     * Failures are ignored here, so nothing is applied from this path.
     */
    override fun onFailure(exception: FirebaseRemoteConfigException) {}
}
