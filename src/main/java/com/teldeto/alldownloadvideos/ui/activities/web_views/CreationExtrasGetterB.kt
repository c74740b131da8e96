/*
 * Supplies the CreationExtras for building a ViewModel. It reads the lazily resolved owner and
 * returns that owner's default extras when the owner offers a default factory, or the empty extras
 * otherwise.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasGetterB(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras>? = null
    override fun invoke(): CreationExtras {
        val function0: Function0<CreationExtras>? = this.extrasProducer
        if (function0 != null) {
            val creationExtras = function0.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // Reading value here resolves the Lazy on the first call rather than at construction, so
        // the owner is looked up only when extras are actually requested.
        val viewModelStoreOwner: ViewModelStoreOwner = this.ownerDelegate.value
        return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
