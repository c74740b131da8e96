/*
 * Gson model whose id field is filled from the JSON key width.
 */
package com.teldeto.alldownloadvideos.data.gag.models.sub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Image460sv{
    @SerializedName("width")
    val id: Int? = null


}
