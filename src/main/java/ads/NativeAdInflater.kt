package ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

import a5.a_2
import a5.b_2

import ads.nativead.AdSize2

import app.binding.CardBinding2
import app.binding.NativeAdBinding
import app.binding.NativeAdCardBinding
import app.binding.NativeAdContentBinding
import app.binding.NativeAdLargeBinding
import app.binding.NativeAdMediumBinding
import app.binding.NativeAdSmallBinding

import com.teldeto.alldownloadvideos.R

object NativeAdInflater {

    /**
     * Puts the layout chosen by adType inside a shimmer container and makes that container the
     * only child of adFrame.
     */
    fun inflateNativeAd(activity: Activity, adFrame: LinearLayout, adType: AdSize2) {
        val existingAdView = adFrame.findViewById<NativeAdView>(R.id.bgDialog)
        val existingShimmer = adFrame.findViewById<ShimmerFrameLayout>(R.id.container)
        // A frame that already holds an ad view or a shimmer is left untouched, so repeated calls
        // never inflate a second ad.
        if (existingAdView != null || existingShimmer != null) return

        // The layout is chosen by ordinal, so reordering the AdSize2 constants changes which
        // layout is used. Ordinals 3 and 7 share the card layout, and 0 or any unlisted ordinal
        // falls back to NativeAdBinding.
        val binding: a_2 = when (adType.ordinal) {
            1 -> NativeAdMediumBinding.inflate(LayoutInflater.from(activity))
            2 -> NativeAdSmallBinding.inflate(LayoutInflater.from(activity))
            3, 7 -> NativeAdCardBinding.inflate(LayoutInflater.from(activity))
            4 -> NativeAdContentBinding.inflate(LayoutInflater.from(activity))
            5 -> NativeAdLargeBinding.inflate(LayoutInflater.from(activity))
            6 -> {
                val cardRoot = LayoutInflater.from(activity).inflate(2131558698, null, false)
                // The card layout is bound by hand; the first missing child is reported
                val missingId = when {
                    b_2.a<ShapeableImageView>(2131361870, cardRoot) == null -> 2131361870
                    b_2.a<MaterialTextView>(2131361872, cardRoot) == null -> 2131361872
                    b_2.a<MaterialButton>(2131361873, cardRoot) == null -> 2131361873
                    b_2.a<MaterialTextView>(2131361874, cardRoot) == null -> 2131361874
                    b_2.a<MaterialCardView>(2131361982, cardRoot) == null -> 2131361982
                    // The root must be a MaterialCardView, because this cast and the one below
                    // would otherwise throw ClassCastException.
                    b_2.a<NativeAdView>(R.id.bgDialog, cardRoot as MaterialCardView) == null -> R.id.bgDialog
                    else -> null
                }
                if (missingId != null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + cardRoot.resources.getResourceName(missingId)
                    )
                }
                CardBinding2(cardRoot as MaterialCardView)
            }
            else -> NativeAdBinding.inflate(LayoutInflater.from(activity))
        }

        val rootView = binding.root
        val shimmerContainer = LayoutInflater.from(activity)
            .inflate(R.layout.frame_layout_ad, null) as ShimmerFrameLayout

        // Errors while detaching are ignored, as with clearing adFrame below.
        try {
            (shimmerContainer.parent as? ViewGroup)?.removeAllViews()
        } catch (_: Exception) {
        }

        // The frame is shown and emptied before the new shimmer is added, so it holds one ad at a
        // time.
        adFrame.visibility = View.VISIBLE
        try {
            adFrame.removeAllViews()
        } catch (_: Exception) {
        }

        // Nesting order is ad layout inside the shimmer, then the shimmer inside adFrame.
        shimmerContainer.addView(rootView)
        adFrame.addView(shimmerContainer)
    }
}
