/*
 * Gives the ViewModelStore of the owner behind a Lazy, resolving that owner on the first invoke.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProviderB(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    private val currentOwner get() = ownerDelegate.value

    override fun invoke(): ViewModelStore {
        return currentOwner
            .viewModelStore
    }
}
