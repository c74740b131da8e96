/*
 * Builds CreationExtras from a ViewModelStoreOwner held behind a Lazy, preferring extrasProducer,
 * then the owner's default extras when it implements HasDefaultViewModelProviderFactory, and
 * otherwise CreationExtras.Empty.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class CreationExtrasProviderC(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Going through the getter defers resolving the owner until invoke runs.
     */
    private val currentOwner
        get() =
            ownerDelegate.value

    override fun invoke(): CreationExtras {
        // An owner without a default factory yields CreationExtras.Empty rather than an error.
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
