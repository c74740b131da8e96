/*
 * Fetches the trend video list with a GET to a fixed path relative to the Retrofit base URL.
 */
package com.teldeto.alldownloadvideos.data.trendVideos.remote

import com.teldeto.alldownloadvideos.data.trendVideos.model.TrendVideoModel
import retrofit2.http.GET

interface TrendVideoService {
    @GET("ICONAPI/GetUrl")
    suspend fun getVideos(): ArrayList<TrendVideoModel>
    
}
