package billing

import androidx.appcompat.app.AppCompatActivity

import app.internal.c_2
import app.internal.d_2
import app.internal.h_2
import app.internal.l_2
import app.internal.n0_2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.teldeto.alldownloadvideos.ui.base.BaseActivity

class BillingManager(
    val activity: AppCompatActivity,
    callbacks: BillingCallbacks,
    val inAppProductIds: ArrayList<String>,
    val subscriptionProductIds: ArrayList<String>
) : l_2 {
    /**
     * The cast throws ClassCastException unless callbacks is a BaseActivity. The value is cast
     * back to BillingCallbacks when reporting.
     */
    val listener = callbacks as BaseActivity
    val billingClient: d_2?

    init {
        val builder = c_2.a_2(activity)
        builder.c = this
        builder.a = h_2()
        builder.d = true
        if (builder.c == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.a == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val pendingPurchases = builder.a
        val purchasesListener = builder.c
        val client: d_2 = if (purchasesListener != null) {
            if (builder.a()) {
                n0_2(pendingPurchases, activity, purchasesListener, builder)
            } else {
                d_2(pendingPurchases, activity, purchasesListener, builder)
            }
        } else {
            if (builder.a()) {
                n0_2(pendingPurchases, activity, builder)
            } else {
                d_2(pendingPurchases, activity, builder)
            }
        }
        this.billingClient = client
        // The adapter's target is this manager, so its a() callback reports to this manager's
        // listener.
        client.e(BillingListenerAdapter(this))
    }

    /**
     * Play Billing codes map as follows: 0 is OK, 1 is the user cancelling, and 7 is an item
     * already owned. Every other code, errors included, is reported as cancelled.
     */
    override fun a(billingResult: BillingResult, list: List<Purchase>?) {
        val callbacks = listener as BillingCallbacks
        when (billingResult.responseCode) {
            0 -> {
                // A null list with OK is reported as empty purchases. An empty but non-null list
                // still goes to onPurchasesUpdated.
                if (list != null) {
                    callbacks.onPurchasesUpdated(list)
                    return
                } else {
                    callbacks.onEmptyPurchases()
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
                callbacks.onBillingCancelled()
                return
            }
        }
    }
}
