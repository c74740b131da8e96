package splash.config

/**
 * Told once the remote config fetch has finished one way or another, so the splash can go on.
 */
interface ConfigLoadCallback {
    fun onConfigLoaded()
}
