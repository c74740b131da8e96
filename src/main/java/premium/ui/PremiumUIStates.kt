/*
 * Holds the PremiumDataModel list as a data class with value equality and copy.
 */
package premium.ui

import com.teldeto.alldownloadvideos.ui.activities.premium.PremiumDataModel

data class PremiumUIStates(
    val vpAdapterList: List<PremiumDataModel>,
)
