package com.cynero.url_parser.impls.main_sites.twitter

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The status API's answer: "tweet" is missing when the post doesn't exist or is private.
 */
@Serializable
@Keep
internal data class TweetResponse(
    val code: Int? = null,
    val tweet: Tweet? = null,
)

@Serializable
@Keep
internal data class Tweet(
    val text: String? = null,
    val media: Media? = null,
)
