/*
 * Gson model of one GAG post; every field stays null when its JSON key is absent, and @Keep
 * preserves the fields for reflection.
 */
package com.teldeto.alldownloadvideos.data.gag.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Post{
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("url")
    val url: String? = null

    @SerializedName("images")
    var images: Images? = null

    @SerializedName("creator")
    val creator: Creator? = null

}
