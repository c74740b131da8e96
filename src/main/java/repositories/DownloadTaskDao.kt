package repositories

/**
 * The downloaded files FetchDownloaderData lists; bound to DownloadTaskRepositoryImpl in
 * AppComponent2. Its members come with FetchDownloaderData, their only caller.
 */
interface DownloadTaskDao
