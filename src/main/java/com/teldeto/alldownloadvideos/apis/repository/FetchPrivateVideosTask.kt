/*
 * Builds a Video2 for each entry of the Videos folder under AppState.currentUrl, with ids "1", "2"
 * and so on in listFiles order. It then replaces privateVideosState with that list and fetching
 * off.
 */
package com.teldeto.alldownloadvideos.apis.repository

import androidx.core.content.FileProvider
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.Video2
import kotlinx.coroutines.flow.update
import java.io.File

class FetchPrivateVideosTask(private val repository: FetchDataRepository) {
    suspend operator fun invoke() {
        val media = mutableListOf<Video2>()
        val folder = File(AppState.currentUrl+"/Videos/")
        if (folder.exists()) {
            var count = 0
            // The listing order is unspecified, so the same file can get a different id on a later
            // run; a null listing adds nothing.
            folder.listFiles()?.forEach {  file ->
                count++
                val fileUri = FileProvider.getUriForFile(repository.context, repository.context.applicationContext.packageName + ".provider", file)
                media.add(Video2(id = count.toString(), title = file.name,
                    fileUri = fileUri ,
                    artUri = fileUri, path = file.absolutePath))
            }
        }
        repository.privateVideosState.update { dataModel ->
            DataModel.create( media, isFetchingData = false)
        }
    }
}
