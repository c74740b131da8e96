/*
 * Maps an integer kind to one object on each call, so one Function0 class can back several lazy
 * values. Kind 0 gives the QualityData serializer, and kind 1 gives a single analytics instance
 * that is shared across the process.
 */
package com.teldeto.alldownloadvideos.downloadManager

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import io.ktor.http.CookieDateParser
import io.ktor.util.date.GMTDate

private var analyticsInstance: FirebaseAnalytics? = null
private val analyticsLock = Any()

class DelegateInitializer(private val kind: Int): Function0<Any> {
        override fun invoke(): Any {
            // Any kind outside 0 to 2, negatives included, takes the else branch.
            return when(kind) {
                0 -> QualityData.Companion.serializer()
                1 -> {
                    // Lazily creates the shared analytics instance (double-checked under a lock)
                    if (analyticsInstance == null) {
                        synchronized(analyticsLock) {
                            if (analyticsInstance == null) {
                                analyticsInstance = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                            }
                        }
                    }
                    // Cannot be null here, because the block above either found it set or assigned
                    // it.
                    analyticsInstance!!
                }
                2 -> CookieDateParser.g()
                else -> GMTDate.b()
            }
        }

}
