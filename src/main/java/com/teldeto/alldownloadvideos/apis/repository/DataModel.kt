/*
 * An immutable snapshot of a media list and a fetching flag. startFetching keeps the current list
 * and marks it in progress, and the fetch tasks later publish create(list, false).
 */
package com.teldeto.alldownloadvideos.apis.repository

import com.teldeto.alldownloadvideos.utils.Video2

data class DataModel(
    val mediaList: List<Video2> = mutableListOf(),
    val isFetchingData: Boolean = false
) {
    companion object {
        fun create(
            mediaList: List<Video2>,
            isFetchingData: Boolean
        ): DataModel {
            return DataModel(mediaList, isFetchingData)
        }


        fun startFetching(dataModel: DataModel): DataModel {
            return create(
                mediaList = dataModel.mediaList,
                isFetchingData = true
            )
        }
    }
}
