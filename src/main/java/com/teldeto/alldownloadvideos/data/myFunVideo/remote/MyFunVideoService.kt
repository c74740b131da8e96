/*
 * Retrofit API that fetches a full URL and parses its JSON array into a list of MyFunVideoModel.
 */
package com.teldeto.alldownloadvideos.data.myFunVideo.remote

import com.teldeto.alldownloadvideos.data.myFunVideo.model.MyFunVideoModel
import retrofit2.http.GET
import retrofit2.http.Url
import java.util.ArrayList

interface MyFunVideoService {
    @GET
    suspend fun getVideos(@Url _url: String):ArrayList<MyFunVideoModel>
}
