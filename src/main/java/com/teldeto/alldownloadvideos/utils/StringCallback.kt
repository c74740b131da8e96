/*
 * Callback that receives one non-null String when a value is selected.
 */
package com.teldeto.alldownloadvideos.utils

interface StringCallback {
    fun onSelected(value: String)
}
