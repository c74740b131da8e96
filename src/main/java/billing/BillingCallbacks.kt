/*
 * Declares the outcomes that billing setup, queries and purchase updates report; BillingManager
 * and BillingListenerAdapter cast the manager's listener to this type before each call.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface BillingCallbacks {
    fun onBillingCancelled()

    fun onPurchaseFailed()

    fun onItemAlreadyOwned()

    fun onPurchasesUpdated(purchases: List<Purchase>?)

    fun onBillingError(billingResult: BillingResult)

    fun showError(error: String)

    fun showProducts(products: ArrayList<Purchase>?)

    fun showPurchaseDetails(purchase: BillingResult)

    fun showSubscriptions(subscriptions: ArrayList<Purchase>?)
}
