package com.cynero.url_parser.impls.main_sites.insta.impl.graphql

/**
 * Asks Instagram's GraphQL API for one post; the answer is the raw JSON text.
 */
interface InstaGraphQlService {
    suspend fun fetchPost(shortcode: String): Result<String>
}
