/*
 * Adapts a FragmentOwnerProducer into a ViewModelStoreOwner supplier by casting its Fragment,
 * which AndroidX Fragment implements.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    ownerProducer: FragmentOwnerProducer) : Function0<ViewModelStoreOwner> {

    private val ownerProducer: Function0<Fragment> = ownerProducer

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }

}
