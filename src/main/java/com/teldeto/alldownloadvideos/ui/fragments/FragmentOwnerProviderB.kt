/*
 * Returns its HomeFragment as a Fragment each time it is invoked.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.fragment.app.Fragment

class FragmentOwnerProviderB(
    private val fragment: HomeFragment
): () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
