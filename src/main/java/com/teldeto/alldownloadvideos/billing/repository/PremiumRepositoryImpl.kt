/*
 * Implements the premium contract over AppPreferences, writing the purchased flag on the IO
 * dispatcher and observing it as a flow.
 */
package com.teldeto.alldownloadvideos.billing.repository

import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.observeAppPurchasedFlow
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class PremiumRepositoryImpl @Inject constructor(
    private val pref: AppPreferences
) : PremiumRepository {

    override suspend fun setIsPremium() {
        withContext(Dispatchers.IO) {
            // Only true is ever written, so nothing here can clear the flag.
            pref.setAppPurchased(true)
        }
    }


    override fun observeIsPremium(): Flow<Boolean> = pref.observeAppPurchasedFlow()
}
