package com.teldeto.alldownloadvideos.utils

/**
 * The sites the social link screen downloads from: the hosts a pasted link must contain, the site's
 * home page and the name stored with a found video.
 */
enum class SocialPlatform(val hosts: List<String>, private val homeUrl: String, private val displayName: String) {
    FACEBOOK(listOf("facebook.com", "fb.watch", "fb.com"), "https://www.facebook.com/", "Facebook"),
    INSTAGRAM(listOf("instagram.com"), "https://www.instagram.com/", "Instagram"),
    Tiktok(listOf("tiktok.com"), "https://www.tiktok.com/", "TikTok"),
    TWITTER(listOf("x.com", "twitter.com"), "https://www.x.com/", "Twitter");

    fun defaultUrl(): String = homeUrl

    fun platformName(): String = displayName
}
