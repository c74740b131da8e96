/*
 * Holds an icon resource id paired with a string value.
 */
package com.teldeto.alldownloadvideos.utils

class IntStringPair(
    val iconRes: Int,
    val value: String
)
