package status

/**
 * State of one download, as the downloaders report it; the in-progress table stores it by name.
 * The order is the one the queue's ProgressAdapter reads by position: 0 waiting, 1 downloading,
 * 2 waiting for internet, 3 failed, 4 paused (resume), 5 done. No downloader here reports
 * WaitingForInternet; it holds the position the adapter gives it.
 */
enum class DownloadStatus {
    Idle,
    Progress,
    WaitingForInternet,
    Failed,
    Paused,
    Success,
}
