package settings

/**
 * Download settings DownloadingWorker passes to the downloaders. The app offers no Wi-Fi-only
 * option, so mobile data is always allowed.
 */
class SettingsRepository {
    val allowDownloadInCellularData = true
}
