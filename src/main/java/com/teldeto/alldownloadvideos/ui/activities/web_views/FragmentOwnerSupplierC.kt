/*
 * Returns the BrowserWindow it was given, typed as a Fragment, each time it is invoked.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import androidx.fragment.app.Fragment

class FragmentOwnerSupplierC(browser: BrowserWindow) :
    Function0<Fragment> {
    private val thisViewModels: Fragment = browser

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
