/*
 * Single-method callback reporting a new selection state, callable as a Kotlin lambda.
 */
package com.teldeto.alldownloadvideos.utils

fun interface SelectionListener {
    fun onSelectionChanged(isSelected: Boolean)
}
