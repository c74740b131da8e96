/*
 * Gson model of a JSON creator object; username stays null when absent.
 */
package com.teldeto.alldownloadvideos.data.gag.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Creator {
    @SerializedName("username")
    val username: String? = null
}
