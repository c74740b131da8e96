/*
 * Turns FragmentOwnerProviderC's Fragment into a ViewModelStoreOwner producer by simple
 * delegation.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerC(
    private val ownerProducer: FragmentOwnerProviderC

): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
