/*
 * Resolves the extras used when a view model is created: extrasProducer first, then the lazily
 * obtained owner's default creation extras, and CreationExtras.Empty when the owner offers no
 * default factory.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class CreationExtrasProviderD(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Each call reads ownerDelegate.value, so the first invoke triggers the Lazy initializer.
     */
    private val currentOwner
        get() =
            ownerDelegate.value

    override fun invoke(): CreationExtras {
        // The cast is safe only after the is check, since currentOwner is a getter and not
        // smart-cast.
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
