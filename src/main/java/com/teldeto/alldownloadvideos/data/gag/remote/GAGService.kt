/*
 * Retrofit API that takes a full request URL on each call and parses the response body into a
 * GAGModel.
 */
package com.teldeto.alldownloadvideos.data.gag.remote

import com.teldeto.alldownloadvideos.data.gag.models.GAGModel
import retrofit2.http.GET
import retrofit2.http.Url

interface GAGService {
    @GET
    suspend fun getCategories(@Url s: String):GAGModel
}
