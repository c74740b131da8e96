/*
 * Runs one deferred task chosen by kind, using target as the receiver and argument as its input,
 * so the same class can be posted for unrelated jobs. Most kinds forward both values to a single
 * static method. Kind 3 swaps in a shorts fragment, kind 4 fills the purchase screen from
 * subscription pricing, and kind 7 runs a Callable and reports its outcome. The casts happen
 * inside run, so a wrong pairing of kind, target and argument fails only when the task executes.
 */
package app.handlers

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import androidx.media3.ui.PlayerView
import com.mbridge.msdk.config.component.info.provider.subprovider.e_2
import com.mbridge.msdk.config.dynamic.utils.image.b_2
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.TrendVideoPlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.model.AdAsset
import com.vungle.ads.internal.ui.VungleWebClient
import java.time.Period
import java.util.concurrent.Callable
import ka.g_2

/**
 * Runnable that picks its action by [kind] and applies it to [target] with [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any?
) : Runnable {

    /**
     * Fixes kind 2 and stores the image view as target and the bitmap as argument, which run
     * passes back to b_2.j in bitmap, view order.
     */
    constructor(bitmap: android.graphics.Bitmap, imageView: ImageView) :
            this(2, imageView, bitmap)

    override fun run() {
        when (kind) {
            0 -> PlayerView.a(target as PlayerView, argument as Bitmap?)
            1 -> e_2.e(target as e_2, argument as Context?)
            2 -> b_2.j(argument as Bitmap?, target as ImageView)
            3 -> {
                val activity = target as TrendVideoPlayerActivity
                val bundle = argument as Bundle
                val defaultIndex = TrendVideoPlayerActivity.DEFAULT_INDEX
                val fm = activity.supportFragmentManager
                // A missing key yields an empty URL rather than null.
                val videoUrl = bundle.getString("videoUrl", "")
                val fragment = ShortsMainFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("isFromHotVideos", true)
                        putString("videoUrl", videoUrl)
                    }
                }
                // The new fragment replaces whatever is in the nav host container.
                MediaUtils.replaceFragment(fm, fragment, R.id.nav_host_fragment_activity_main)
            }
            4 -> {
                val activity = target as PurchaseActivity
                val details = argument as b6.i_2
                val defaultPlan = PurchaseActivity.DEFAULT_PLAN
                // A null offer list leaves every price view untouched; otherwise each offer's
                // phases are visited in order.
                details.h?.forEach { offer ->
                    (offer as b6.i_2.d_2).b.a.forEach { item ->
                        val phase = item as b6.i_2.b_2
                        val billingPeriod = phase.c
                        val priceMicros = phase.a
                        // The micros are divided as a Double, so 4990000 micros shows as 4.99.
                        val price: Number = priceMicros / 1000000.0
                        val currency = phase.b
                        // A zero price marks the free trial phase
                        if (priceMicros == 0L) {
                            try {
                                // Period.parse reads ISO-8601 text such as P3D and folds weeks
                                // into days, so P1W gives 7; parse errors are swallowed and leave
                                // the trial label as it was.
                                val period = Period.parse(billingPeriod)
                                val days = when {
                                    period.days > 0 -> period.days
                                    // Only the first non-zero unit counts, checked in days,
                                    // months, years order: P1M gives 30, P1Y gives 365, and P1M3D
                                    // gives 3.
                                    period.months > 0 -> period.months * 30
                                    period.years > 0 -> period.years * 365
                                    else -> 0
                                }
                                activity.binding.tvFreeTrial.text = activity.getString(R.string.days_free_trial, days)
                            } catch (_: Exception) {
                            }
                        }
                        // Every phase overwrites these texts, so the values left on screen come
                        // from the last phase of the last offer visited.
                        activity.binding.tvWeeklyPrice.text = "$currency $price${activity.getString(R.string.week)}"
                        activity.binding.tvPrice.text = "$currency $price"
                        activity.weeklyPriceText = "$currency $price${activity.getString(R.string.week)}"
                        activity.refreshPriceViews()
                        activity.refreshPlanViews()
                    }
                }
            }
            5 -> `BaseAdLoader$assetDownloadListener$1`.b(
                target as BaseAdLoader,
                argument as AdAsset?
            )
            6 -> VungleWebClient.j(target as VungleWebClient, argument as WebView?)
            7 -> {
                val callable = target as Callable<*>
                val completer = (argument as g_2.a).`this$0`
                try {
                    // call runs on the current thread, and its return value goes to completer.i
                    // while any Exception goes to completer.j instead of being rethrown.
                    completer.i(callable.call())
                } catch (e: Exception) {
                    completer.j(e)
                }
            }
            8 -> (target as pa.q_2).c(argument as String?, false)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val call = target as z1.d_2<*>
                // b is called only when f is 0; otherwise the task does nothing.
                if (call.f == 0) (call as z1.d_2<Any?>).b(argument)
            }
        }
    }
}
