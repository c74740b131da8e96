/*
 * Gson holder for a post's images block; only image460sv is read, and it stays null when absent.
 */
package com.teldeto.alldownloadvideos.data.gag.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldeto.alldownloadvideos.data.gag.models.sub.Image460sv

@Keep
class Images{
    @SerializedName("image460sv")
    val image460sv: Image460sv? = null
}
