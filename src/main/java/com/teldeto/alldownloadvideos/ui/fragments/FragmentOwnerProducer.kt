/*
 * Returns the wrapped HomeFragment on every call, as a Fragment-producing function.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val thisViewModels: HomeFragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return thisViewModels
    }

}
