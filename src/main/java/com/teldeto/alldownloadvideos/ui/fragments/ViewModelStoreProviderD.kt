/*
 * Supplies the lazily obtained owner's ViewModelStore, deferring owner creation until the first
 * invoke.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProviderD(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    private val currentOwner get() = ownerDelegate.value

    override fun invoke(): ViewModelStore {
        return currentOwner
            .viewModelStore
    }
}
