package com.cynero.url_parser.impls.main_sites.insta.impl.graphql

import com.cynero.url_parser.commons.network.fetchPage
import java.net.URLEncoder

/**
 * The web app's post query: GET [endpoint] with the query's doc_id and the shortcode as variables,
 * sent with the web app's id headers, as instagram.com does for a logged-out visitor.
 */
class InstaGraphqlClient(
    private val endpoint: String = defaultEndpoint,
) : InstaGraphQlService {

    override suspend fun fetchPost(shortcode: String): Result<String> {
        val variables = URLEncoder.encode("{\"shortcode\":\"$shortcode\"}", "UTF-8")
        return fetchPage(
            "$endpoint?doc_id=$POST_QUERY_DOC_ID&variables=$variables",
            mapOf(
                "X-IG-App-ID" to WEB_APP_ID,
                "X-ASBD-ID" to "198387",
                "X-IG-WWW-Claim" to "0",
                "X-Requested-With" to "XMLHttpRequest",
                "Origin" to "https://www.instagram.com",
                "Referer" to "https://www.instagram.com/p/$shortcode/",
                "Accept" to "*/*",
            )
        )
    }

    companion object {
        const val POST_QUERY_DOC_ID = "8845758582119845"
        const val WEB_APP_ID = "936619743392459"

        /** The query address new clients use. */
        @JvmStatic var defaultEndpoint = "https://www.instagram.com/graphql/query/"
    }
}
