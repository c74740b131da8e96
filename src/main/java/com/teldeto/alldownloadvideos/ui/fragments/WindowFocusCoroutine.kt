package com.teldeto.alldownloadvideos.ui.fragments

import com.teldeto.alldownloadvideos.utils.pasteCopiedText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WindowFocusCoroutine(private val fragment: HomeFragment) {

    suspend operator fun invoke() {
        // Only while link detection (Settings) is on.
        if (!fragment.pref.preferences.getBoolean("isLinkDetect", true)) return
        delay(300)
        // This runs after a 300 ms wait and throws if the binding is null by then.
        val mainBinding = fragment.binding!!
        val copyResult = fragment.utilityHelper
        // A non-empty clipboard text is put into the URL field on the UI thread.
        val onPasted = { text: String ->
            if (text.isNotEmpty()) fragment.hostActivity.runOnUiThread {
                mainBinding.dropdownField.setText(text)
                mainBinding.dropdownField.setSelection(text.length)
            }
        }
        // The paste runs on IO in a new scope, so cancelling the caller does not cancel it.
        CoroutineScope(Dispatchers.IO).launch { onPasted(pasteCopiedText(copyResult)) }
    }
}
