/*
 * Returns the ViewModelStore of a lazily resolved owner; the Lazy is first read on invoke, not at
 * construction.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProviderA(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    private val currentOwner get() = ownerDelegate.value

    override fun invoke(): ViewModelStore {
        return currentOwner
            .viewModelStore
    }
}
