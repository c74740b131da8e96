/*
 * Exposes the fragment from FragmentOwnerProviderB as a ViewModelStoreOwner, resolved on each
 * invoke.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerB(
    private val ownerProducer: FragmentOwnerProviderB

): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
