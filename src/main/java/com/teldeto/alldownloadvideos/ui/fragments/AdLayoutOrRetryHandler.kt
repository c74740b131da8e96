package com.teldeto.alldownloadvideos.ui.fragments

import android.widget.RelativeLayout

// Type 0 is an empty callback for the native ad layouts; any other type delegates to the retry predicate.
class AdLayoutOrRetryHandler(val type: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (type) {
            // The casts still run, so anything other than three RelativeLayouts throws
            // ClassCastException before Unit is returned.
            0 -> {
                val adFrame = first as RelativeLayout
                val nativeShimmer = second as RelativeLayout
                val nativeLayout = third as RelativeLayout
                Unit
            }

            // ktor's HttpRequestRetryConfig.noRetry() exception predicate (a private lambda): never retry.
            else -> false
        }
    }
}
