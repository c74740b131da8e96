/*
 * Callback with a single no-argument notification that something has finished.
 */
package com.teldeto.alldownloadvideos.utils

interface DoneCallback {
    fun onDone()
}
