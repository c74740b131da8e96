package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep
import cc.b_2

@Keep
data class TikModel(
    @b_2("aweme_list")
    val aweme_list: List<Aweme> = emptyList()
)
