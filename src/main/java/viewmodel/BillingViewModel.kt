package viewmodel

import androidx.lifecycle.ViewModel
import com.teldeto.alldownloadvideos.billing.repository.PremiumRepository

/**
 * The purchase screen's hold on the premium flag: a completed purchase is stored through
 * [PremiumRepository], where every premium check reads it.
 */
class BillingViewModel(private val premiumRepository: PremiumRepository) : ViewModel() {

    suspend fun setPremium() {
        premiumRepository.setIsPremium()
    }
}
