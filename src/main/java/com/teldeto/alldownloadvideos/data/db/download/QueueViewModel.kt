/*
 * Carries a download DAO and a coroutine scope but defines no behaviour itself.
 */
package com.teldeto.alldownloadvideos.data.db.download

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import progress.DownloadDao

class QueueViewModel(
    val downloadTableDao: DownloadDao,
    val coroutineScope: CoroutineScope
) : ViewModel() {

}
