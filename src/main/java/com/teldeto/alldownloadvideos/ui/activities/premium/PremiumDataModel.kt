/*
 * Holds one drawable resource id for an item in the premium banner list.
 */
package com.teldeto.alldownloadvideos.ui.activities.premium

data class PremiumDataModel(
    val img: Int
)
