/*
 * Supplies CreationExtras for view-model creation from a lazily resolved ViewModelStoreOwner,
 * returning the owner's default extras when it has a default factory and CreationExtras.Empty
 * otherwise.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class CreationExtrasProviderA(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    private val currentOwner get() = ownerDelegate.value

    override fun invoke(): CreationExtras {
        // The owner is resolved through the Lazy only here, so constructing this object does not
        // touch the owner.
        return this.extrasProducer?.invoke()
            ?: if (currentOwner is HasDefaultViewModelProviderFactory)
                (currentOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            else
                CreationExtras.Empty
    }
}
