/*
 * Callback that receives a true/false value whenever something is toggled.
 */
package com.teldeto.alldownloadvideos.utils

interface BooleanCallback {
    fun onToggled(value: Boolean)
}
