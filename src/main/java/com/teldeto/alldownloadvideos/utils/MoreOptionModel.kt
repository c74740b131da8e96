/*
 * Immutable data holder pairing a drawable id and a display name with a key.
 */
package com.teldeto.alldownloadvideos.utils

data class MoreOptionModel(val drawable: Int, val name: String, val key: String) {
}
