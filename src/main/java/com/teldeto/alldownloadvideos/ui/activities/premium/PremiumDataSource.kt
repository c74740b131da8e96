/*
 * Supplies the premium items that the view model puts into its UI state.
 */
package com.teldeto.alldownloadvideos.ui.activities.premium

interface PremiumDataSource {

    fun getItems(): ArrayList<PremiumDataModel>

}
