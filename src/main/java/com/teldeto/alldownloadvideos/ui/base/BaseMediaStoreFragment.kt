/*
 * Registers a launcher that starts an IntentSender for a result. When the result comes back, it
 * takes the queued items list and resets it, then continues in a coroutine that moves to the IO
 * dispatcher.
 */
package com.teldeto.alldownloadvideos.ui.base

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseMediaStoreFragment : HiltBaseWebFragment() {

    lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>
    var items: List<Any> = emptyList()

    /**
     * This is final so subclasses cannot skip the registration, which has to happen before the
     * fragment is started.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentSenderLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                lifecycleScope.launch {
                    // The batch is taken and cleared on the main thread before switching to IO, so
                    // items set after this point form a new batch.
                    val pending = items
                    items = emptyList()
                    val mapped = ArrayList<Any>(pending.size)
                    withContext(Dispatchers.IO) {
                    }
                }
            }
    }
}
