package com.teldeto.alldownloadvideos.ui.activities.web_views

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class BrowserWindow {
    /**
     * Lấy [CreationExtras] từ extrasProducer nếu có, nếu không thì từ owner, hoặc [CreationExtras.Empty].
     */
    class ViewModelExtrasLookup(
        private val owner: Lazy<ViewModelStoreOwner>,
        private val extrasProducer: (() -> CreationExtras)? = null,
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // When a producer is given, its extras are returned and owner is never read, so the
            // Lazy owner stays uninitialized.
            extrasProducer?.invoke()?.let { return it }
            val o = owner.value
            // Owners without a default factory get Empty extras.
            return if (o is HasDefaultViewModelProviderFactory) {
                o.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
