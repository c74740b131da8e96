/*
 * Immutable menu entry holding a numeric id, a display name and an image resource.
 */
package com.teldeto.alldownloadvideos.utils

data class PlayerMenuItem(val id: Int, val name: String, val imageRes: Int)
