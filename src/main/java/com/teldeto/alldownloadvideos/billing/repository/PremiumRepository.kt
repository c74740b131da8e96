/*
 * Declares an observable premium flag and a suspending call that sets it.
 */
package com.teldeto.alldownloadvideos.billing.repository

import kotlinx.coroutines.flow.Flow

interface PremiumRepository {
    fun observeIsPremium(): Flow<Boolean>
    suspend fun setIsPremium()
}
