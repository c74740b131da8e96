package status

/**
 * State of one download, as the downloaders report it; the in-progress table stores it by name.
 */
enum class DownloadStatus {
    Idle,
    Progress,
    Paused,
    Success,
    Failed,
}
