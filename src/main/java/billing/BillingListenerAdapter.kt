package billing

import androidx.compose.ui.graphics.colorspace.h_2
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.compose.ui.graphics.colorspace.j_2
import androidx.compose.ui.graphics.colorspace.k_2

import app.internal.d_2
import app.internal.e_2
import app.internal.m_2
import app.internal.v
import app.internal.x

import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zzbs
import com.google.android.gms.internal.play_billing.zzic

import java.util.Collections

/**
 * The constructor picks one of two roles: collecting into a list, or reporting for a
 * BillingManager. Calling a member meant for the other role throws ClassCastException.
 */
class BillingListenerAdapter : e_2 {
    /** Either the list being collected or the [BillingManager] this listener reports to. */
    val target: Any

    constructor(capacity: Int) {
        // capacity only presizes the list, which starts empty.
        target = ArrayList<Any?>(capacity)
    }

    constructor(manager: BillingManager) {
        target = manager
    }

    /**
     * Any response code other than 0 (OK) goes to showError with the debug message, and no queries
     * or lookups run.
     */
    override fun a(billingResult: BillingResult) {
        val manager = target as BillingManager
        if (billingResult.responseCode != 0) {
            (manager.listener as BillingCallbacks).showError(billingResult.debugMessage)
        } else {
            // Each in-app id becomes one product entry of type "inapp", in the order of
            // inAppProductIds.
            val products = manager.inAppProductIds.map { id ->
                val product = m_2.b_2.a_2()
                product.a = id
                product.b = "inapp"
                product.a()
            }
            val params = m_2.a_2()
            params.a(products)
            // If params.a is still null after the list is set, this throws
            // IllegalArgumentException out of the callback, and none of the later queries run.
            if (params.a == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }
            val query = m_2(params)
            val client = manager.billingClient
            // The query is skipped without any report when billingClient is null.
            if (client != null) {
                client.d(query, j_2(manager, 10))
            }

            // This is the same query for subscriptions, with each id typed "subs".
            val subscriptionProducts = manager.subscriptionProductIds.map { id ->
                val product = m_2.b_2.a_2()
                product.a = id
                product.b = "subs"
                product.a()
            }
            val subscriptionParams = m_2.a_2()
            subscriptionParams.a(subscriptionProducts)
            if (subscriptionParams.a == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }
            val subscriptionQuery = m_2(subscriptionParams)
            val subscriptionClient = manager.billingClient
            if (subscriptionClient != null) {
                subscriptionClient.d(subscriptionQuery, k_2(manager, 6))
            }

            val purchasesClient = manager.billingClient
            if (purchasesClient != null) {
                val purchasesListener: b6.k_2 = h_2(manager)
                // If d_2.g returns null, the client records code 9 with
                // MISSING_RESULT_FROM_EXECUTE_ASYNC. The listener is then still answered, with the
                // result of u() and zzbs.zzk().
                if (d_2.g(
                        x(purchasesClient, purchasesListener, "inapp"),
                        30000L,
                        v(purchasesClient, purchasesListener),
                        purchasesClient.r(),
                        purchasesClient.f()
                    ) == null
                ) {
                    val unavailableResult = purchasesClient.u()
                    purchasesClient.A(9, unavailableResult, zzic.MISSING_RESULT_FROM_EXECUTE_ASYNC)
                    purchasesListener.c(unavailableResult, zzbs.zzk())
                }
            }

            val subscriptionPurchasesClient = manager.billingClient
            if (subscriptionPurchasesClient != null) {
                val subscriptionPurchasesListener: b6.k_2 = i_2(manager, 6)
                // This is the same lookup for "subs" purchases, answered through i_2 when d_2.g
                // returns null.
                if (d_2.g(
                        x(subscriptionPurchasesClient, subscriptionPurchasesListener, "subs"),
                        30000L,
                        v(subscriptionPurchasesClient, subscriptionPurchasesListener),
                        subscriptionPurchasesClient.r(),
                        subscriptionPurchasesClient.f()
                    ) == null
                ) {
                    val unavailableResult = subscriptionPurchasesClient.u()
                    subscriptionPurchasesClient.A(9, unavailableResult, zzic.MISSING_RESULT_FROM_EXECUTE_ASYNC)
                    subscriptionPurchasesListener.c(unavailableResult, zzbs.zzk())
                }
            }
        }
    }

    // Nothing to do when the billing service disconnects
    override fun b() {
    }

    /**
     * add is only for the list role. An instance backed by a manager throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun add(element: Any?) {
        (target as ArrayList<Any?>).add(element)
    }

    /** Adds every element of an array, collection, iterable or iterator to the collected list. */
    @Suppress("UNCHECKED_CAST")
    fun addSpread(container: Any?) {
        val list = target as ArrayList<Any?>
        // A null container adds nothing.
        if (container != null) {
            if (container is Array<*>) {
                // An empty array adds nothing. Otherwise capacity grows once before copying; for
                // example, size 3 plus 5 elements reserves 8.
                if (container.isNotEmpty()) {
                    list.ensureCapacity(list.size + container.size)
                    Collections.addAll(list, *container)
                    return
                }
            } else if (container is Collection<*>) {
                list.addAll(container)
                return
            } else if (container is Iterable<*>) {
                for (element in container) {
                    list.add(element)
                }
            } else if (container is Iterator<*>) {
                while (container.hasNext()) {
                    list.add(container.next())
                }
            } else {
                // Any other type is rejected, including a Map, which is neither Iterable nor
                // Collection.
                throw UnsupportedOperationException("Don't know how to spread " + container.javaClass)
            }
        }
    }
}
