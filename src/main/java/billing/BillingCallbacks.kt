package billing

import app.internal.n_2
import com.android.billingclient.api.Purchase

/**
 * BillingManager casts its callbacks to BaseActivity, so an implementation that is not a
 * BaseActivity fails at construction.
 */
interface BillingCallbacks {
    fun onBillingCancelled()

    fun onEmptyPurchases()

    fun onItemAlreadyOwned()

    fun onPurchasesUpdated(purchases: List<Purchase>)

    fun showBillingResult(billingResult: n_2)

    fun showError(error: String)

    fun showProducts(products: ArrayList<*>)

    fun showPurchaseDetails(purchase: n_2)

    fun showSubscriptions(subscriptions: ArrayList<*>)
}
