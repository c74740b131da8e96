/*
 * Listens for the billing connection's setup result and, on success, starts four asynchronous
 * queries: product details for the manager's in-app ids, product details for its subscription ids,
 * owned in-app purchases, and owned subscriptions. Each answer is passed to the manager's
 * listener. The same class also serves as a plain list builder, because its target is either an
 * ArrayList or a BillingManager depending on the constructor. The billing callbacks only work with
 * the manager constructor, and add and addSpread only work with the capacity constructor; the
 * wrong pairing fails with ClassCastException.
 */
package billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import java.util.Collections

class BillingListenerAdapter : BillingClientStateListener {
    /** Either the list being collected or the [BillingManager] this listener reports to. */
    val target: Any

    /**
     * Collecting mode: the target starts as an empty list with this initial capacity.
     */
    constructor(capacity: Int) {
        target = ArrayList<Any?>(capacity)
    }

    /**
     * Billing mode: onBillingSetupFinished casts the target back to this manager.
     */
    constructor(manager: BillingManager) {
        target = manager
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val manager = target as BillingManager
        // A non-OK setup result shows its debug message and stops here, so no query runs.
        if (billingResult.responseCode != 0) {
            (manager.listener as BillingCallbacks).showError(billingResult.debugMessage)
        } else {
            // Each id becomes one in-app product entry, in list order.
            val products = manager.inAppProductIds.map { id ->
                val product = QueryProductDetailsParams.Product.newBuilder()
                product.setProductId(id)
                product.setProductType("inapp")
                product.build()
            }
            val params = QueryProductDetailsParams.newBuilder()
            // An empty product list makes build() throw IllegalArgumentException out of the
            // callback, and none of the later queries run.
            params.setProductList(products)
            val query = params.build()
            val client = manager.billingClient
            // BillingManager assigns billingClient before it starts the connection, so the client
            // is set by the time this callback runs.
            if (client != null) {
                client.queryProductDetailsAsync(query, productDetailsListener(manager))
            }

            // An empty subscription id list also makes build() throw, which skips both purchase
            // lookups below.
            val subscriptionProducts = manager.subscriptionProductIds.map { id ->
                val product = QueryProductDetailsParams.Product.newBuilder()
                product.setProductId(id)
                product.setProductType("subs")
                product.build()
            }
            val subscriptionParams = QueryProductDetailsParams.newBuilder()
            subscriptionParams.setProductList(subscriptionProducts)
            val subscriptionQuery = subscriptionParams.build()
            val subscriptionClient = manager.billingClient
            if (subscriptionClient != null) {
                subscriptionClient.queryProductDetailsAsync(subscriptionQuery, productDetailsListener(manager))
            }

            val purchasesClient = manager.billingClient
            if (purchasesClient != null) {
                // Owned one-time products go to showProducts.
                val purchasesListener = PurchasesResponseListener { _, purchases ->
                    (manager.listener as BillingCallbacks).showProducts(ArrayList(purchases))
                }
                purchasesClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                    purchasesListener
                )
            }

            val subscriptionPurchasesClient = manager.billingClient
            if (subscriptionPurchasesClient != null) {
                // This is the same lookup for "subs" purchases, answered through showSubscriptions.
                val subscriptionPurchasesListener = PurchasesResponseListener { _, purchases ->
                    (manager.listener as BillingCallbacks).showSubscriptions(ArrayList(purchases))
                }
                subscriptionPurchasesClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                    subscriptionPurchasesListener
                )
            }
        }
    }

    /**
     * A product details answer is reported as it came: OK to showPurchaseDetails, any other code
     * to onBillingError.
     */
    private fun productDetailsListener(manager: BillingManager) =
        ProductDetailsResponseListener { billingResult, _ ->
            val callbacks = manager.listener as BillingCallbacks
            // The details list is dropped; only the result object reaches the callbacks.
            if (billingResult.responseCode == 0) {
                callbacks.showPurchaseDetails(billingResult)
            } else {
                callbacks.onBillingError(billingResult)
            }
        }

    // Nothing to do when the billing service disconnects
    override fun onBillingServiceDisconnected() {
    }

    /**
     * Only valid in collecting mode; if the target is a manager, the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun add(element: Any?) {
        (target as ArrayList<Any?>).add(element)
    }

    /** Adds every element of an array, collection, iterable or iterator to the collected list. */
    @Suppress("UNCHECKED_CAST")
    fun addSpread(container: Any?) {
        val list = target as ArrayList<Any?>
        if (container != null) {
            if (container is Array<*>) {
                // An empty array adds nothing. For a non-empty one, capacity is reserved first so
                // the list grows at most once.
                if (container.isNotEmpty()) {
                    list.ensureCapacity(list.size + container.size)
                    Collections.addAll(list, *container)
                    return
                }
            } else if (container is Collection<*>) {
                list.addAll(container)
                return
            } else if (container is Iterable<*>) {
                // An Iterable that is not a Collection is copied one element at a time.
                for (element in container) {
                    list.add(element)
                }
            } else if (container is Iterator<*>) {
                // An Iterator is drained, so it is empty afterwards.
                while (container.hasNext()) {
                    list.add(container.next())
                }
            } else {
                // A null container adds nothing, but any other type, such as a Map or a String, is
                // rejected here.
                throw UnsupportedOperationException("Don't know how to spread " + container.javaClass)
            }
        }
    }
}
