/*
 * Lets callers ask an implementer whether it is ready.
 */
package com.teldeto.alldownloadvideos.utils

interface ReadyChecker {
    fun isReady(): Boolean
}
