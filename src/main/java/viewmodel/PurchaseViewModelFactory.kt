/*
 * Hands ViewModelProvider a BillingViewModel built on the factory's repository; a request for any
 * other class throws IllegalArgumentException naming that class.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldeto.alldownloadvideos.billing.repository.PremiumRepository

/**
 * Builds the purchase screen's [BillingViewModel] around the app's premium repository.
 */
class PurchaseViewModelFactory(private val premiumRepository: PremiumRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for BillingViewModel or any supertype of it, which keeps the unchecked cast below
        // sound.
        if (modelClass.isAssignableFrom(BillingViewModel::class.java)) {
            return BillingViewModel(premiumRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
