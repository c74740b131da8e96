/*
 * Gson root of the GAG response, holding only its data object.
 */
package com.teldeto.alldownloadvideos.data.gag.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GAGModel {
    @SerializedName("data")
   var data: Data? = null
}
