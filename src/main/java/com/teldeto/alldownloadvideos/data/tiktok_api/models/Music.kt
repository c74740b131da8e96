package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep

import cc.b_2

/**
 * Without play_url there is no address to read.
 */
@Keep
data class Music(
    @b_2("play_url")
    val play_url: PlayUrl?
)
