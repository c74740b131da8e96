/*
 * Makes sure each incoming video has a selected quality before passing the list on. For every
 * video whose qualities include none marked selected, it asks the repository to select the first
 * one, then emits the same list unchanged to the collector.
 */
package com.teldeto.alldownloadvideos.data.parsing

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import model.VideoModel

class FoundVideosFlatMapLatest(
    private val repository: FoundVideosRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<List<VideoModel>>, it: List<VideoModel>) {
        Log.d("FoundVideosRepositoryImpl", "getFoundVideos: ${it.size}.qualities")
        val list = it.map { vm ->
            val quals = vm.qualities
            // Select the first quality when none of them is selected yet
            val needsSelection = quals == null || quals.isEmpty() || quals.none { q -> q.selected }
            if (needsSelection) {
                // A null or empty qualities list gives no first entry, so no update is made. The
                // emitted models are never modified here, so any selection shows up only through
                // the repository.
                quals?.getOrNull(0)?.let { q ->
                    repository.updateQuality(vm.id, q)
                }
            }
            vm
        }
        collector.emit(list)

    }


}
