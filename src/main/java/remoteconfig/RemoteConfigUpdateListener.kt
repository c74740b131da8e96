/*
 * Each live Remote Config update is activated on the manager's remoteConfig, and once activation
 * completes, whether it succeeded or not, RemoteConfigManager2.applyRemoteConfig applies the
 * values in force.
 */
package remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import splash.config.RemoteConfigManager2

class RemoteConfigUpdateListener(val configManager: RemoteConfigManager2) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        val configManager = configManager
        val values = configManager.remoteConfig
        // Activates the values that arrived, then applies what is in force.
        values.activate()
            .addOnCompleteListener { RemoteConfigManager2.applyRemoteConfig(values) }
    }

    /**
     * An update error does nothing here, so the values already applied stay in force.
     */
    override fun onError(error: FirebaseRemoteConfigException) {}
}
