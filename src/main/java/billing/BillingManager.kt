/*
 * Builds a BillingClient for the activity with pending one-time purchases enabled, and registers
 * itself as the client's purchase update listener. It then starts the connection with an adapter,
 * which runs the product and purchase queries once setup succeeds. Each purchase update is
 * translated by response code into exactly one call on the callbacks.
 */
package billing

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.teldeto.alldownloadvideos.ui.base.BaseActivity

class BillingManager(
    val activity: AppCompatActivity,
    callbacks: BillingCallbacks,
    val inAppProductIds: ArrayList<String>,
    val subscriptionProductIds: ArrayList<String>
) : PurchasesUpdatedListener {
    /**
     * The callbacks must also be a BaseActivity, or construction throws ClassCastException. Each
     * use casts the listener back to BillingCallbacks.
     */
    val listener = callbacks as BaseActivity
    val billingClient: BillingClient?

    init {
        val builder = BillingClient.newBuilder(activity)
        builder.setListener(this)
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        val client: BillingClient = builder.build()
        this.billingClient = client
        // The adapter's target is this manager, so its onBillingSetupFinished callback reports to
        // this manager's listener.
        client.startConnection(BillingListenerAdapter(this))
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        val callbacks = listener as BillingCallbacks
        // Example: code 7 calls onItemAlreadyOwned, and code 1 calls onBillingCancelled.
        when (billingResult.responseCode) {
            0 -> {
                // A null list with OK is reported as a failed purchase. An empty but non-null list
                // still goes to onPurchasesUpdated.
                if (list != null) {
                    callbacks.onPurchasesUpdated(list)
                    return
                } else {
                    callbacks.onPurchaseFailed()
                    return
                }
            }

            1 -> {
                callbacks.onBillingCancelled()
                return
            }

            7 -> {
                callbacks.onItemAlreadyOwned()
                return
            }

            else -> {
                // Every code other than 0, 1 and 7 is also reported as a cancellation.
                callbacks.onBillingCancelled()
                return
            }
        }
    }
}
