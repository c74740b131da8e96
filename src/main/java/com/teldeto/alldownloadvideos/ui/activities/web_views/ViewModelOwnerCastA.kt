/*
 * Adapts the fragment supplier into a ViewModelStoreOwner producer by casting its result. An
 * androidx Fragment implements ViewModelStoreOwner, so the cast holds.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerCastA(ownerSupplier: FragmentOwnerSupplierA) :
    Function0<ViewModelStoreOwner> {
    private val ownerProducer: Function0<Fragment> = ownerSupplier

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
