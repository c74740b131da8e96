/*
 * Wraps one BillingClient, and both its purchase updates and its connection callbacks come back to
 * this object. A caller sets the listeners and calls startConnection. When setup answers OK, the
 * product details are queried at once and each one goes to onProductDetailsListener. The screen
 * then calls startBillingFlow, and the outcome arrives in onPurchasesUpdated, which passes each
 * purchase to handlePurchase. isInitializationComplete follows the connection state: OK setup sets
 * it, and a failed setup or a disconnect clears it.
 */
package purchase

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Play Billing for the purchase screen: connects, asks for the subscriptions' details, starts the
 * purchase flow and reports a completed purchase. Without a Play Store the connection answers with
 * an error code, and every step reports [OnPurchaseErrorListener.onPurchaseError].
 */
class ProductsPurchaseHelper(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

    interface OnPurchaseErrorListener {
        fun onPurchaseError()
    }

    interface OnProductDetailsListener {
        fun onProductDetailsLoaded(productDetails: ProductDetails)
    }

    interface OnPurchaseCompleteListener {
        fun onPurchaseComplete()
    }

    /**
     * The listeners are read only when a callback fires. One set after its callback has fired
     * misses that result, because nothing is queued.
     */
    var onPurchaseErrorListener: OnPurchaseErrorListener? = null
    var onProductDetailsListener: OnProductDetailsListener? = null
    var onPurchaseCompleteListener: OnPurchaseCompleteListener? = null

    /** True once the billing service has answered the connection with OK. */
    var isInitializationComplete = false
        private set

    /**
     * The client sends purchase updates to this object. Enabling pending one-time purchases lets a
     * purchase arrive in the PENDING state, which handlePurchase then skips.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    fun startConnection() {
        // Asynchronous: the answer comes later in onBillingSetupFinished or
        // onBillingServiceDisconnected.
        billingClient.startConnection(this)
    }

    fun endConnection() {
        // Closes the service connection; isInitializationComplete is left as it was.
        billingClient.endConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            isInitializationComplete = true
            // Asking for details as soon as the connection is up means the screen needs no second
            // call to get prices.
            queryProductDetails()
        } else {
            isInitializationComplete = false
            onPurchaseErrorListener?.onPurchaseError()
        }
    }

    override fun onBillingServiceDisconnected() {
        // Only the flag drops. Nothing reconnects here, so startConnection must be called again.
        isInitializationComplete = false
    }

    /** Each subscription the service returns goes to the listener; none at all is an error. */
    fun queryProductDetails() {
        // Both ids are requested in one query, each as a subscription.
        val products = SUBSCRIPTION_IDS.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // An OK answer with an empty list still counts as an error, for example when no product in
        // the store matches either id.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                productDetailsList.forEach { onProductDetailsListener?.onProductDetailsLoaded(it) }
            } else {
                onPurchaseErrorListener?.onPurchaseError()
            }
        }
    }

    /** Subscriptions are bought through their first offer. */
    fun startBillingFlow(activity: Activity, productDetails: ProductDetails) {
        val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        // Only the first offer's token is used. A product with no offers gets no token.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let { detailsParams.setOfferToken(it.offerToken) }
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(detailsParams.build()))
            .build()
        // A successful launch only opens the purchase sheet; the real outcome arrives later in
        // onPurchasesUpdated.
        val billingResult = billingClient.launchBillingFlow(activity, flowParams)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            onPurchaseErrorListener?.onPurchaseError()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { handlePurchase(it) }
            // A purchase the user cancelled is dropped without reporting an error.
            BillingClient.BillingResponseCode.USER_CANCELED -> {}
            else -> onPurchaseErrorListener?.onPurchaseError()
        }
    }

    /**
     * A purchased premium product completes once acknowledged, as SplashActivity restores it; a
     * pending one waits for the next update.
     */
    private fun handlePurchase(purchase: Purchase) {
        // Pending or unknown purchases stop here. They come back through onPurchasesUpdated if
        // their state changes.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // A purchase that holds none of the premium ids is ignored and reports nothing.
        if (purchase.products.none { it in PREMIUM_IDS }) return
        // An already acknowledged purchase completes at once, with no second acknowledge call.
        if (purchase.isAcknowledged) {
            onPurchaseCompleteListener?.onPurchaseComplete()
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // Play refunds purchases that stay unacknowledged, so completion is reported only after an
        // OK answer.
        billingClient.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                onPurchaseCompleteListener?.onPurchaseComplete()
            } else {
                onPurchaseErrorListener?.onPurchaseError()
            }
        }
    }

    companion object {
        /**
         * Both ids are queried and are also counted as premium.
         */
        private val SUBSCRIPTION_IDS = listOf("yearly_subscription_v_download", "monthly_subscription_v_download")

        /** The products SplashActivity.handlePurchase counts as premium. */
        private val PREMIUM_IDS = SUBSCRIPTION_IDS + "com.teldeto.alldownloadvideos"
    }
}
