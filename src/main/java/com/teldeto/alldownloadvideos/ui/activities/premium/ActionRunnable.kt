/*
 * Turns billing product details into the price and trial text on the purchase screen. The runnable
 * casts its two payloads to the activity and the product. It walks every pricing phase of every
 * subscription offer, taking trial days from zero-priced phases and the price, currency and month
 * count from the first paid phase. It then writes a full price and a per-month price into the
 * activity's views and fields, and asks the activity to refresh its selected plan and purchase
 * button, which run after those fields are set.
 */
package com.teldeto.alldownloadvideos.ui.activities.premium

import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.teldeto.alldownloadvideos.R
import java.time.Period

/**
 * Payloads are typed Any and cast inside run, so payloads that do not match type 0 throw
 * ClassCastException when it runs; any other type code returns without doing anything.
 */
class ActionRunnable(private val type: Int, private val data: Any?, private val data2: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val purchaseActivity = data as PurchaseActivity
                val queryProductDetailsParams = data2 as ProductDetails
                // Parse and format subscription prices

                var price: Long? = null
                var currency: String? = null
                // Every value assigned below is at least 1, so the per-month division never
                // divides by zero.
                var duration = 12 // Default fallback

                queryProductDetailsParams.subscriptionOfferDetails?.forEach { details ->
                    details.pricingPhases.pricingPhaseList.forEach { phase ->
                        val phasePrice = phase.priceAmountMicros
                        val phaseCurrency = phase.priceCurrencyCode
                        val phaseBillingPeriod = phase.billingPeriod

                        Log.d("BillingDebug", "Phase: price=$phasePrice, period=$phaseBillingPeriod, currency=$phaseCurrency")

                        //  Trial phase detection
                        if (phasePrice == 0L) {
                            try {
                                val period = Period.parse(phaseBillingPeriod)
                                // Only the first nonzero unit in this order counts, e.g. P7D gives
                                // 7, P1M gives 30 and P1Y gives 365 days; P1W parses to 7 days.
                                val totalDays = when {
                                    period.days > 0 -> period.days
                                    period.months > 0 -> period.months * 30
                                    period.years > 0 -> period.years * 365
                                    else -> 0
                                }
                                if (totalDays > 0) {
                                    purchaseActivity.binding.trialText.text = purchaseActivity.getString(
                                        R.string.cancel_anytime_during_the_free_trial_period_if_you_don_t_want_to_be_charged,
                                        totalDays
                                    )
                                    purchaseActivity.trialDaysText = totalDays.toString()
                                }
                            } catch (e: Exception) {
                                Log.e("BillingDebug", "trail parse failed: ${e.message}")
                            }
                        }

                        // First valid paid price = base price
                        if (phasePrice > 0L && price == null) {
                            price = phasePrice
                            currency = phaseCurrency

                            // Get duration
                            val months = try {
                                val period = Period.parse(phaseBillingPeriod)
                                when {
                                    period.years > 0 -> period.years * 12
                                    period.months > 0 -> period.months
                                    period.days > 0 -> maxOf(period.days / 30, 1)
                                    else -> 12
                                }
                            } catch (e: Exception) {
                                Log.e("BillingDebug", "Billing period parse failed: ${e.message}")
                                12
                            }

                            //  Fallback: 1 month at high price is treated as yearly
                            if (months == 1 && phasePrice / 1_000_000.0 >= 2000) {
                                Log.w("BillingDebug", "⚠️ High price with 1-month period detected — treating as yearly (12 months)")
                                duration = 12
                            } else {
                                duration = months
                            }
                        }
                    }
                }

                // Runs only when a paid phase was found; otherwise the views keep their previous
                // text and neither refresh call is made.
                price?.let { priceMicros ->
                    currency?.let { curr ->
                        val fullPrice = priceMicros / 1_000_000.0
                        // Micros divide by one million, so 4_990_000 over a 12-month duration
                        // gives 4.99 in full and about 0.416 per month before formatPrice formats
                        // them.
                        val monthlyPrice = fullPrice / duration
                        purchaseActivity.binding.yearlyPriceText.text = purchaseActivity.formatPrice(curr, fullPrice) + " " + purchaseActivity.getString(R.string.Year)
                        purchaseActivity.binding.yearlyPriceLabel.text = purchaseActivity.formatPrice(curr, fullPrice) + " " +purchaseActivity.getString(R.string.Year)
                        purchaseActivity.yearlyPrice = purchaseActivity.formatPrice(curr, fullPrice)+" "+ purchaseActivity.getString(R.string.Year)


                        purchaseActivity.binding.monthlyPriceText.text = purchaseActivity.formatPrice(curr, monthlyPrice) +" "+ purchaseActivity.getString(R.string.Month_Label)
                        purchaseActivity.binding.monthlyPriceLabel.text = purchaseActivity.formatPrice(curr, monthlyPrice) +" "+ purchaseActivity.getString(R.string.Month_Label)

                        purchaseActivity.refreshSelectedPlan()
                        purchaseActivity.refreshPurchaseButton()
                    }
                }
            }
        }
    }
}
