/*
 * Hands back the same HomeFragment, typed as Fragment, on every call.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.fragment.app.Fragment

class FragmentOwnerProviderA(
    private val fragment: HomeFragment
): () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
