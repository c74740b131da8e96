package com.teldeto.alldownloadvideos.data.downloaderr.data.repository

import repositories.DownloadTaskDao

/**
 * The DownloadTaskDao AppComponent2 builds (branch 52).
 */
class DownloadTaskRepositoryImpl : DownloadTaskDao
