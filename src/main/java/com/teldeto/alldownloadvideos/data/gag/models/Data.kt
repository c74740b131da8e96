package com.teldeto.alldownloadvideos.data.gag.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The "data" object of a feed page: its posts and the cursor query of the next page.
 */
@Keep
class Data {
    @SerializedName("posts")
    var posts: ArrayList<Post>? = null

    @SerializedName("nextCursor")
    var nextCursor: String? = null
}
