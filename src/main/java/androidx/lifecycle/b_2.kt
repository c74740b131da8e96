/*
 * Wraps one target object whose role depends on which methods are called. The roles are
 * SplashActivity ad callbacks, the billing proxy activity's result, a Handler for posting
 * runnables, or a LinkedHashMap from WorkId to androidx.work.impl.v. Each method casts a to the
 * type it needs, so a method that does not match the target throws ClassCastException.
 */
package androidx.lifecycle

import ads.AdState
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzc
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialResultListener
import com.teldeto.alldownloadvideos.ui.activities.SplashActivity
import handlers.HandlerFactory
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference
import work.WorkId

class b_2 : f.a_2, InterstitialResultListener {
    @JvmField
    val a: Any

    constructor(target: Any) {
        a = target
    }

    /**
     * Kind 1 gives a main-looper handler for c and f, and kind 2 gives an empty map for d, e and
     * g. Kind 0 and any other kind store an AtomicReference holding null.
     */
    constructor(kind: Int) {
        var target: Any
        when (kind) {
            0 -> target = AtomicReference<Any?>(null)
            1 -> target = HandlerFactory.create(Looper.getMainLooper())
            2 -> target = LinkedHashMap<Any?, Any?>()
            else -> target = AtomicReference<Any?>(null)
        }
        this.a = target
    }

    /**
     * Stops loading before proceeding, and does neither while AdState.suppressed is set; fullAd is
     * not read.
     */
    override fun a(fullAd: Boolean) {
        (a as SplashActivity).let { it ->
            if (!AdState.suppressed) {
                SplashActivity.stopLoading(it)
                SplashActivity.proceed(it)
            }
        }
    }

    /**
     * Sends the code that zzc.zzi reads from the result's intent, with the intent's extras, to B
     * when B is set. It logs any outcome that is not OK and always finishes the activity.
     */
    override fun b(result: Any?) {
        (a as ProxyBillingActivityV2).let { it ->
            val activityResult = result as ActivityResult
            val launchBillingIntent = activityResult.b
            val responseCode = zzc.zzi(launchBillingIntent, "ProxyBillingActivityV2").a

            val resultReceiver = it.B
            resultReceiver?.send(responseCode, launchBillingIntent?.extras)
            val resultCode = activityResult.a
            if (resultCode != Activity.RESULT_OK || responseCode != BillingClient.BillingResponseCode.OK) {
                zzc.zzo(
                    "ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
                )
            }
            it.finish()
        }
    }

    fun c(runnable: Runnable) {
        (a as Handler).removeCallbacks(runnable)
    }

    fun d(id: WorkId): androidx.work.impl.v? {
        return (a as LinkedHashMap<WorkId, androidx.work.impl.v>).remove(id)
    }

    /**
     * Matches are gathered first and removed in a second pass, because removing from tokens while
     * iterating its entries would throw ConcurrentModificationException. The result keeps
     * insertion order and is empty when nothing matches.
     */
    fun e(workSpecId: String): List<androidx.work.impl.v> {
        val tokens = a as LinkedHashMap<WorkId, androidx.work.impl.v>
        val tokensFiltered = LinkedHashMap<WorkId, androidx.work.impl.v>()
        val entries = tokens.entries.iterator()
        while (entries.hasNext()) {
            val entry = entries.next()
            if (entry.key.workSpecId == workSpecId) {
                tokensFiltered[entry.key] = entry.value
            }
        }

        val keys = tokensFiltered.keys.iterator()

        while (keys.hasNext()) {
            val token = keys.next()
            tokens.remove(token)
        }

        return tokensFiltered.values.toList()
    }

    fun f(runnable: Runnable, delayMillis: Long) {
        (a as Handler).postDelayed(runnable, delayMillis)
    }

    /**
     * Returns the stored v for token or creates and stores one, so repeated calls share an
     * instance until d or e removes it.
     */
    fun g(token: WorkId): androidx.work.impl.v {
        val tokens = a as LinkedHashMap<WorkId, androidx.work.impl.v>
        var existing = tokens[token]
        if (existing == null) {
            existing = androidx.work.impl.v(token)
            tokens[token] = existing
        }
        return existing
    }

    override fun onAdShow() {
        // Only stops loading; unlike a, it does not proceed.
        if (!AdState.suppressed) SplashActivity.stopLoading(a as SplashActivity)
    }
}
