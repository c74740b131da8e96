/*
 * Callback that receives either an optional message or a new enabled state.
 */
package com.teldeto.alldownloadvideos.utils

interface EnableCallback {
    fun onMessage(message: String?)
    fun onEnabledChanged(enabled: Boolean)
}
