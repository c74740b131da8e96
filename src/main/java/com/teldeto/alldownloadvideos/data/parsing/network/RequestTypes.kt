/*
 * HTTP verb choice, where Post carries an optional JSON body.
 */
package com.teldeto.alldownloadvideos.data.parsing.network

import androidx.annotation.Keep

sealed class RequestTypes {
    data object Get : RequestTypes()

    @Keep
    data class Post(val  body: Any?) : RequestTypes()
}
