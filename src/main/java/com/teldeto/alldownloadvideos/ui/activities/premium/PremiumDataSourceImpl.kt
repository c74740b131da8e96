/*
 * Builds the premium banner list once per theme branch and then keeps returning that cached list,
 * choosing the branch from isDarkMode on each call.
 */
package com.teldeto.alldownloadvideos.ui.activities.premium

import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.AppPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PremiumDataSourceImpl @Inject constructor(
    private val premiumChecker: AppPreferences,

    ) : PremiumDataSource {

    private val defaultItems = ArrayList<PremiumDataModel>()

    private val proItems = ArrayList<PremiumDataModel>()

    /**
     * Returns the internal list itself, not a copy, so a caller that changes it changes what later
     * calls return; the isEmpty check refills a cache that a caller has cleared.
     */
    override fun getItems(): ArrayList<PremiumDataModel> {

        return if (premiumChecker.isDarkMode()) {
            if (proItems.isEmpty()) {
                proItems.add(PremiumDataModel(R.drawable.premium_banner_1))
                proItems.add(PremiumDataModel(R.drawable.premium_banner_2))
                proItems.add(PremiumDataModel(R.drawable.premium_banner_3))
            }
            proItems
        } else {
            if (defaultItems.isEmpty()) {
                defaultItems.add(PremiumDataModel(R.drawable.premium_banner_1))
                defaultItems.add(PremiumDataModel(R.drawable.premium_banner_2))
                defaultItems.add(PremiumDataModel(R.drawable.premium_banner_3))

            }
            defaultItems
        }
    }

}
