/*
 * Resolves the Lazy owner on demand and returns its ViewModelStore, so repeated calls reach the
 * same store.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProviderC(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    private val currentOwner get() = ownerDelegate.value

    override fun invoke(): ViewModelStore {
        return currentOwner
            .viewModelStore
    }
}
