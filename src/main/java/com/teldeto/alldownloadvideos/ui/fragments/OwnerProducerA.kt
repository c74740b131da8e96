/*
 * Adapts FragmentOwnerProviderA into a ViewModelStoreOwner producer; a Fragment is itself a
 * ViewModelStoreOwner.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerA(
    private val ownerProducer: FragmentOwnerProviderA

): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
