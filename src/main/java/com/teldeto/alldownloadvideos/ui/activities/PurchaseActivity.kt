package com.teldeto.alldownloadvideos.ui.activities

import android.os.Bundle
import android.view.Window
import android.view.animation.Animation
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import billing.ProductDetails
import com.teldeto.alldownloadvideos.R
import databinding.ActivityPurchaseBinding
import purchase.ProductsPurchaseHelper

class PurchaseActivity : com.teldeto.alldownloadvideos.ui.base.BaseActivity() {

    lateinit var binding: ActivityPurchaseBinding
    lateinit var purchase: ProductDetails
    lateinit var shakeAnim: Animation

    lateinit var productsPurchaseHelper: ProductsPurchaseHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so both values are already assigned while BaseActivity's
        // onCreate runs.
        screenType = "in_app"
        screenName = "PurchaseActivity"
        super.onCreate(savedInstanceState)
        delegate.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.apply {
            if (appPreferences().isDarkMode()) {
                mainLayout.setBackgroundResource(R.drawable.avd_premium_bg_dark_new)
            } else {
                mainLayout.setBackgroundResource(R.drawable.avd_premium_bg_day_new)
            }
        }
        // Any failure here is swallowed, so the screen still opens with the system bars visible.
        try {
            // Draw edge to edge and hide the system bars until swiped in
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val insetsController = WindowInsetsControllerCompat(window, binding.mainLayout)
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } catch (_: Exception) {
        }
        productsPurchaseHelper.onPurchaseErrorListener =
            object : ProductsPurchaseHelper.OnPurchaseErrorListener {

                override fun onPurchaseError() {
                    // Posted to the UI thread because a Toast must be shown from there, whatever
                    // thread the helper calls back on.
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
                    // The view update and the purchase assignment run on the UI thread, where the
                    // subscribe click handler reads them.
                    runOnUiThread {
                        initializeProductDetails(productDetails)
                    }
                }
            }

        // If already connected, ask for details at once; otherwise open the connection first.
        if (productsPurchaseHelper.isInitializationComplete) {
            productsPurchaseHelper.queryProductDetails()
        } else {
            productsPurchaseHelper.startConnection()
        }

        binding.shakeView.startAnimation(shakeAnim)

        binding.btnSubscribe.setOnClickListener {
            // Three cases: not connected means retry the connection, connected without details
            // means ask the user to wait, otherwise launch the billing flow.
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

            finish()
        }

        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    private fun initializeProductDetails(productDetails: ProductDetails) {

        binding.apply {
            // Stored before the price check, so the subscribe button works even when the fallback
            // text is shown.
            purchase = productDetails


            // Uses the first offer's first pricing phase; a null anywhere in the chain gives the
            // fallback text.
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
        const val initialFlag = 0
    }

}
