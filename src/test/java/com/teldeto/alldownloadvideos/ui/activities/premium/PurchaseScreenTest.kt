package com.teldeto.alldownloadvideos.ui.activities.premium

import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

// The purchase screen from the Home premium icon: no Play Store here, so billing is unavailable and
// the screen says so; closing returns to the main screen; a purchase (fed by the test to the
// screen's own purchase handling) makes the app premium and the premium buttons go.
@RunWith(RobolectricTestRunner::class)
class PurchaseScreenTest {
    @After fun closeApp() = AppRunner.closeAll()

    private lateinit var main: MainActivity
    private val premiumIcon get() = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView().findViewById<View>(R.id.imageFour)!!

    private fun openFromHome(): PurchaseActivity {
        main = FromMain.open()
        assertTrue(premiumIcon.isShown)
        val purchase = FromMain.next(main) { premiumIcon.performClick() } as PurchaseActivity
        // The billing service answers on its own threads.
        repeat(40) { if (ShadowToast.getTextOfLatestToast() == null) { AppRunner.settle(purchase, 1); Thread.sleep(25) } }
        return purchase
    }

    @Test
    fun billingUnavailableIsShownAndCloseReturnsToMain() {
        val purchase = openFromHome()
        assertEquals(purchase.getString(R.string.subscription_data_unavailable), ShadowToast.getTextOfLatestToast())
        assertFalse(purchase.productsPurchaseHelper.isInitializationComplete)

        purchase.findViewById<View>(R.id.monthlyPlanCard)!!.performClick()
        assertTrue(purchase.findViewById<View>(R.id.monthlyPlanCard)!!.isSelected)
        assertFalse(purchase.findViewById<View>(R.id.yearlyPlanCard)!!.isSelected)

        // Opened from inside the app, closing goes back to the main screen below (none started anew).
        purchase.findViewById<View>(R.id.btnClose)!!.performClick()
        assertTrue(purchase.isFinishing)
        assertNull(AppRunner.settle(purchase, 1))
        assertFalse(FromMain.prefs.getBoolean("isAppPurchased", false))
    }

    @Test
    fun aCompletedPurchaseMakesTheAppPremiumAndHidesThePremiumButtons() {
        val purchase = openFromHome()
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        purchase.productsPurchaseHelper.onPurchasesUpdated(ok, mutableListOf(Purchase(
            """{"productId":"yearly_subscription_v_download","purchaseState":0,"acknowledged":true,"purchaseToken":"t"}""", "sig")))
        repeat(40) { if (!purchase.isFinishing) { AppRunner.settle(purchase, 1); Thread.sleep(25) } }
        assertTrue(purchase.isFinishing)
        assertTrue(FromMain.prefs.getBoolean("isAppPurchased", false))

        // Back on Home the premium icon is gone, and the settings screen offers no premium row.
        AppRunner.closeAll()
        main = FromMain.open()
        assertFalse(premiumIcon.isShown)
        val settings = FromMain.next(main) {
            main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView().findViewById<View>(R.id.imageSix)!!.performClick()
        }
        assertFalse(settings.findViewById<View>(R.id.optionsList)!!.isShown)
    }
}
