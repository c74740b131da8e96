/*
 * Always yields the HomeFragment passed at construction, typed as Fragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.fragment.app.Fragment

class FragmentOwnerProviderC(
    private val fragment: HomeFragment
): () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
