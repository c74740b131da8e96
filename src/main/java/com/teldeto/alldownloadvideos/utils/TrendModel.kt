/*
 * A data class holding display text, a drawable resource id and a type string.
 */
package com.teldeto.alldownloadvideos.utils

data class TrendModel(val text: String, val drawable: Int, val type: String)
