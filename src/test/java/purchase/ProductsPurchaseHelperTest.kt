package purchase

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.teldeto.alldownloadvideos.billing.repository.PremiumRepositoryImpl
import com.teldeto.alldownloadvideos.utils.AppPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.BillingViewModel

// The purchase screen's billing: no Play Store here, so the service answers unavailable; a purchase
// reaches the premium flag only through the helper's purchase handling (fed by the test).
@RunWith(RobolectricTestRunner::class)
class ProductsPurchaseHelperTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(app)
    private val billingViewModel = BillingViewModel(PremiumRepositoryImpl(prefs))
    private val helper = ProductsPurchaseHelper(app)
    private var errors = 0
    private var completed = 0
    private val products = mutableListOf<ProductDetails>()

    init {
        helper.onPurchaseErrorListener = object : ProductsPurchaseHelper.OnPurchaseErrorListener {
            override fun onPurchaseError() { errors++ }
        }
        helper.onProductDetailsListener = object : ProductsPurchaseHelper.OnProductDetailsListener {
            override fun onProductDetailsLoaded(productDetails: ProductDetails) { products += productDetails }
        }
        // As PurchaseActivity does: a completed purchase is stored as the premium flag.
        helper.onPurchaseCompleteListener = object : ProductsPurchaseHelper.OnPurchaseCompleteListener {
            override fun onPurchaseComplete() {
                completed++
                runBlocking { billingViewModel.setPremium() }
            }
        }
    }

    // The billing client answers on its own threads and the main looper.
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun purchase(json: String) = Purchase(json, "sig")

    private fun update(vararg purchases: Purchase) = helper.onPurchasesUpdated(
        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
        purchases.toMutableList()
    )

    private fun isPremium() = runBlocking { PremiumRepositoryImpl(prefs).observeIsPremium().first() }

    @Test
    fun withoutPlayStoreNoProductsArriveAndTheScreenIsTold() {
        helper.startConnection()
        idleUntil { errors == 1 }
        assertFalse(helper.isInitializationComplete)
        assertEquals(1, errors)

        // Asking again without a connection is answered the same way.
        helper.queryProductDetails()
        idleUntil { errors == 2 }
        assertEquals(2, errors)
        assertTrue(products.isEmpty())
        assertFalse(prefs.isAppPurchased())
    }

    @Test
    fun onlyACompletedPremiumPurchaseSetsThePremiumFlag() {
        // Pending, another app's product, and a cancelled flow change nothing.
        update(purchase("""{"productId":"yearly_subscription_v_download","purchaseState":4,"purchaseToken":"t1"}"""))
        update(purchase("""{"productId":"other_product","purchaseState":0,"acknowledged":true,"purchaseToken":"t2"}"""))
        helper.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null
        )
        // Not yet acknowledged: the acknowledgement cannot reach the service, so no premium.
        update(purchase("""{"productId":"monthly_subscription_v_download","purchaseState":0,"acknowledged":false,"purchaseToken":"t3"}"""))
        idleUntil { errors == 1 }
        assertEquals(0, completed)
        assertEquals(1, errors)
        assertFalse(isPremium())

        update(purchase("""{"productId":"yearly_subscription_v_download","purchaseState":0,"acknowledged":true,"purchaseToken":"t4"}"""))
        assertEquals(1, completed)
        assertTrue(isPremium())
        assertTrue(prefs.isAppPurchased())
    }
}
