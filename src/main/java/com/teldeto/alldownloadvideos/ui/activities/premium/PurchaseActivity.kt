/*
 * A subscription paywall that loads product details through ProductsPurchaseHelper, lets the user
 * pick a monthly or yearly plan, and starts the billing flow for it. Each ProductDetails the
 * helper reports is moved to the main thread, matched to a PurchasePlan by product id and kept in
 * planDetails. When it belongs to the selected plan, it is copied into purchase and its price is
 * shown on the subscribe button. The subscribe button hands purchase to startBillingFlow. A
 * completed purchase stores the premium flag through BillingViewModel, and updateContent then
 * leaves the screen. The helper is created and wired in onCreate and its connection is ended in
 * onDestroy.
 */
package com.teldeto.alldownloadvideos.ui.activities.premium

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.animation.Animation
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.parsing.sheet.NavigationClickListener
import com.teldeto.alldownloadvideos.data.parsing.sheet.SheetActionClickListener
import com.teldeto.alldownloadvideos.ui.activities.ActionClickListener
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.activities.ToolbarClickListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityPurchaseBinding
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import kotlinx.coroutines.launch
import purchase.ProductsPurchaseHelper
import viewmodel.BillingViewModel
import viewmodel.PurchaseViewModelFactory

@AndroidEntryPoint
class PurchaseActivity : Hilt_PurchaseActivity() {

    /**
     * Assigned in onCreate before any click handler or refresh method can run, and every view
     * update here goes through it.
     */
    lateinit var binding: ActivityPurchaseBinding
    lateinit var purchase: ProductDetails
    lateinit var shakeAnim: Animation

    lateinit var productsPurchaseHelper: ProductsPurchaseHelper

    @Inject
    lateinit var viewModelFactory: PurchaseViewModelFactory

    /**
     * Lazy so the injected factory is read on first use rather than at construction, when
     * viewModelFactory is not yet set.
     */
    private val billingViewModel: BillingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BillingViewModel::class.java]
    }

    /** The plan the subscribe button buys; yearly until the user picks another. */
    @JvmField
    var selectedPlan = PurchasePlan.YEARLY

    /** Product details per plan, as the billing service returns them. */
    private val planDetails = HashMap<PurchasePlan, ProductDetails>()

    var trialDaysText = ""

    var screenType = ""

    var screenName = ""

    @JvmField
    var yearlyPrice = ""

    /** Read by the purchase branch of app.handlers.ActionClickListener (kind 4), which no button here uses. */
    var billingProcess: billing.BillingManager? = null
    /**
     * These getters read planDetails on every call, so each one stays null until that plan's
     * details have loaded.
     */
    val _oneTimeRemoveAds: ProductDetails? get() = null
    val _monthlyProductDetail: ProductDetails? get() = planDetails[PurchasePlan.MONTHLY]
    val _yearlyProductDetail: ProductDetails? get() = planDetails[PurchasePlan.YEARLY]

    /** Read by SheetClickListener's privilege sheet; this screen's plans set yearlyPrice only. */
    @JvmField
    var monthlyPrice = ""
    @JvmField
    var trialPrice = ""

    /** What ViewClickListener (1) and ActivityClickListener (5) select; only MONTHLY is a plan here. */
    enum class Product { MONTHLY, LIFETIME }

    /**
     * LIFETIME matches no PurchasePlan, so selecting it leaves the current plan unchanged.
     */
    fun selectProduct(product: Product) {
        if (product == Product.MONTHLY) selectPlan(PurchasePlan.MONTHLY)
    }

    private var isFromSplash = false
    private var isFromOnBoarding = false

    /** The subscriptions offered here, by the product ids SplashActivity restores. */
    enum class PurchasePlan(val productId: String) {
        /**
         * Each id must equal ProductDetails.productId exactly, because initializeProductDetails
         * drops details whose id matches neither entry.
         */
        MONTHLY("monthly_subscription_v_download"),
        YEARLY("yearly_subscription_v_download")
    }

    /**
     * After the paywall shown from the splash or onboarding the app goes on to the main screen;
     * opened from inside the app, the screen just closes.
     */
    override fun updateContent() {
        if (isFromSplash || isFromOnBoarding) {
            startActivity(Intent(activityContext, MainActivity::class.java))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both are assigned before super.onCreate, so they already hold these values while the
        // base class's onCreate runs.
        screenType = "in_app"
        screenName = "PurchaseActivity"
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before setContentView, which comes a few lines
        // later.
        delegate.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With no extras both flags stay false, so closing the screen only finishes it.
        intent?.extras?.let {
            isFromSplash = it.getBoolean("isFromSplash", false)
            isFromOnBoarding = it.getBoolean("isFromOnBoarding", false)
        }
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            if (pref.isDarkMode()) {
                mainLayout.setBackgroundResource(R.drawable.avd_premium_bg_dark_new)
            } else {
                mainLayout.setBackgroundResource(R.drawable.avd_premium_bg_day_new)
            }
        }
        // Any failure while hiding the bars is ignored, and the paywall still works with the bars
        // visible.
        try {
            // Draw edge to edge and hide the system bars until swiped in
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val insetsController = WindowInsetsControllerCompat(window, binding.mainLayout)
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } catch (_: Exception) {
        }
        productsPurchaseHelper = ProductsPurchaseHelper(applicationContext)
        productsPurchaseHelper.onPurchaseErrorListener =
            object : ProductsPurchaseHelper.OnPurchaseErrorListener {

                override fun onPurchaseError() {
                    // The helper's callbacks are moved onto the main thread before they touch
                    // views.
                    runOnUiThread {
                        Toast.makeText(
                            this@PurchaseActivity,
                            getString(R.string.subscription_data_unavailable),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        productsPurchaseHelper.onProductDetailsListener =
            object : ProductsPurchaseHelper.OnProductDetailsListener {

                override fun onProductDetailsLoaded(productDetails: ProductDetails) {
                    // On the main thread, planDetails and the button are only changed from one
                    // thread.
                    runOnUiThread {
                        initializeProductDetails(productDetails)
                    }
                }
            }

        // A completed purchase is stored as the premium flag, then the screen goes on.
        productsPurchaseHelper.onPurchaseCompleteListener =
            object : ProductsPurchaseHelper.OnPurchaseCompleteListener {

                override fun onPurchaseComplete() {
                    // updateContent runs only after setPremium returns, so the premium flag is
                    // written before the screen leaves.
                    lifecycleScope.launch {
                        billingViewModel.setPremium()
                        updateContent()
                    }
                }
            }

        // An already connected helper can query details at once; otherwise it connects first.
        if (productsPurchaseHelper.isInitializationComplete) {
            productsPurchaseHelper.queryProductDetails()
        } else {
            productsPurchaseHelper.startConnection()
        }

        binding.shakeView.startAnimation(shakeAnim)

        binding.btnSubscribe.setOnClickListener {
            // A tap while disconnected retries the connection instead of buying, so the user has
            // to tap again once connected.
            if (!productsPurchaseHelper.isInitializationComplete) {
                productsPurchaseHelper.startConnection()
            } else
                if (this::purchase.isInitialized) {
                    productsPurchaseHelper.startBillingFlow(this, purchase)
                } else {
                    Toast.makeText(
                        this@PurchaseActivity,
                        getString(R.string.please_wait_loading_products_details),
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }

        binding.btnContinue.setOnClickListener {
            Toast.makeText(
                this@PurchaseActivity,
                "Continue button clicked",
                Toast.LENGTH_SHORT
            ).show()

            // Leaves the same way as the close button, going to the main screen when opened from
            // the splash or onboarding.
            updateContent()
        }

        binding.btnClose.setOnClickListener {
            updateContent()
        }

        binding.yearlyPlanCard.setOnClickListener(SheetActionClickListener(this, 3))
        binding.monthlyPlanCard.setOnClickListener(ToolbarClickListener(this, 2))
        binding.btnPrivacy.setOnClickListener(ActionClickListener(this, 4))
        binding.btnTerms.setOnClickListener(NavigationClickListener(this, 5))
        // Marks the default yearly card as selected now; the button's price waits until the
        // details load.
        refreshSelectedPlan()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper's billing connection; the helper is always assigned in onCreate, so
        // it is initialized here.
        productsPurchaseHelper.endConnection()
    }

    fun selectPlan(plan: PurchasePlan) {
        // The plan is stored before both refreshes, because each of them reads selectedPlan.
        selectedPlan = plan
        refreshSelectedPlan()
        refreshPurchaseButton()
    }

    fun refreshSelectedPlan() {
        binding.yearlyPlanCard.isSelected = selectedPlan == PurchasePlan.YEARLY
        binding.monthlyPlanCard.isSelected = selectedPlan == PurchasePlan.MONTHLY
    }

    /** Shows the selected plan's price on the subscribe button once its details have arrived. */
    fun refreshPurchaseButton() {
        // If the new plan's details have not loaded yet, the button and purchase keep their
        // current values.
        planDetails[selectedPlan]?.let { showPurchaseDetails(it) }
    }

    /** [amount] in the currency whose ISO 4217 code is [currency], e.g. "USD", 4.99 -> "$4.99". */
    fun formatPrice(currency: String, amount: Double): String {
        // Separators and symbol placement follow the default locale, so 4.99 in "EUR" may print as
        // "4,99 €". An unknown currency code makes Currency.getInstance throw
        // IllegalArgumentException.
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(currency)
        return format.format(amount)
    }

    private fun initializeProductDetails(productDetails: ProductDetails) {
        // For example, productId "monthly_subscription_v_download" maps to MONTHLY, while any
        // other id returns before anything is stored. A later load for the same plan replaces the
        // earlier entry.
        val plan = PurchasePlan.entries.firstOrNull { it.productId == productDetails.productId } ?: return
        planDetails[plan] = productDetails
        if (plan == PurchasePlan.YEARLY) {
            // Fills the yearly price, its monthly share and the trial text.
            ActionRunnable(0, this, productDetails).run()
        }
        // Monthly details that arrive while yearly is selected are stored, but the button is left
        // unchanged.
        refreshPurchaseButton()
    }

    private fun showPurchaseDetails(productDetails: ProductDetails) {

        binding.apply {
            // From here on, the subscribe button buys exactly the details whose price it shows.
            purchase = productDetails


            // Uses the first offer's first pricing phase. The chain yields null when the offer or
            // phase lists are themselves null, which leads to the fallback text below.
            val formattedPrice =
                purchase.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice


            if (formattedPrice != null) {
                btnSubscribe.text = "${getString(R.string.subscribe_now_only)} $formattedPrice"
            } else {
                // No price available: show a fallback message instead.
                btnSubscribe.text = getString(R.string.subscription_data_unavailable)
            }
        }
    }

    companion object {
        const val NO_OP_CODE = 0
        const val requestCode = 0
    }

}
