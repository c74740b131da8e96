/*
 * Returns the ViewModelStore of the lazily resolved owner, and resolves the Lazy on the first
 * invocation if nothing has read it yet.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreGetterD(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
