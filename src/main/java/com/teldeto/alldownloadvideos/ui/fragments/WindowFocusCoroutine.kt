package com.teldeto.alldownloadvideos.ui.fragments

import com.teldeto.alldownloadvideos.utils.PasteCopiedTextSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WindowFocusCoroutine(private val fragment: HomeFragment) {

    suspend operator fun invoke() {
        delay(300)
        // This runs after a 300 ms wait and throws if the binding is null by then.
        val mainBinding = fragment.binding!!
        val copyResult = fragment.copyController
        val onPasted = io.ktor.client.c_2(2, fragment, mainBinding)
        // The paste runs on IO in a new scope, so cancelling the caller does not cancel it.
        CoroutineScope(Dispatchers.IO).launch { PasteCopiedTextSuspend(copyResult, onPasted)() }
    }
}
