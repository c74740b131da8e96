/*
 * Process-wide flow with no replay, so values emitted while no one is collecting are dropped.
 */
package com.teldeto.alldownloadvideos.downloadManager

import kotlinx.coroutines.flow.MutableSharedFlow

object SharedStateHolder {
    val stateFlow = MutableSharedFlow<Any>()
}
