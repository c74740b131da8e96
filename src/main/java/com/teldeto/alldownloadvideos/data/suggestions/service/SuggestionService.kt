/*
 * Fetches raw suggestion data with a GET to a full URL supplied on each call.
 */
package com.teldeto.alldownloadvideos.data.suggestions.service

import retrofit2.http.GET
import retrofit2.http.Url

interface SuggestionService {
	@GET suspend fun getSuggestions(@Url url: String): ArrayList<Any>
}
