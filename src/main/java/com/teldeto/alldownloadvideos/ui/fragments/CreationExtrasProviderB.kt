/*
 * Produces CreationExtras for a view model: extrasProducer is consulted first, then the owner's
 * defaultViewModelCreationExtras if the owner has a default factory, and CreationExtras.Empty as
 * the last fallback.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class CreationExtrasProviderB(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Reads the Lazy on each access; after the first read the same owner instance is returned.
     */
    private val currentOwner
        get() =
            ownerDelegate.value

    override fun invoke(): CreationExtras {
        // A non-null result from extrasProducer wins; the owner's type is checked only when it
        // yields null.
        return this.extrasProducer?.invoke()
            ?: if (
                currentOwner is HasDefaultViewModelProviderFactory
            )
                (currentOwner as HasDefaultViewModelProviderFactory)
                    .defaultViewModelCreationExtras
            else
                CreationExtras.Empty
    }
}
