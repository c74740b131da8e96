/*
 * Puts a shimmer placeholder holding the native-ad layout for the requested size into an ad frame.
 * The call does nothing when the frame already contains a view with the ad-view or shimmer ID.
 * Otherwise the frame is made visible, emptied and given the shimmer wrapping the chosen layout.
 */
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

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import ads.nativead.AdSize2

import app.binding.SingleCardBinding
import app.binding.NativeAdBinding
import app.binding.NativeAdCardBinding
import app.binding.NativeAdContentBinding
import app.binding.NativeAdLargeBinding
import app.binding.NativeAdMediumBinding
import app.binding.NativeAdSmallBinding

import com.teldeto.alldownloadvideos.R

object NativeAdInflater {

    fun inflateNativeAd(activity: Activity, adFrame: LinearLayout, adType: AdSize2) {
        // findViewById searches the whole subtree of adFrame, including adFrame itself.
        val existingAdView = adFrame.findViewById<NativeAdView>(R.id.bgDialog)
        val existingShimmer = adFrame.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)
        if (existingAdView != null || existingShimmer != null) return

        // The placeholder has the layout NativeAdManager.showAd uses for the same size. The
        // medium-rectangle banner shares the card layout, and the NATIVE_ sizes fall back to
        // NativeAdBinding.
        val binding: ViewBinding = when (adType) {
            AdSize2.VERSION_THREE -> NativeAdMediumBinding.inflate(LayoutInflater.from(activity))
            AdSize2.VERSION_TWO -> NativeAdSmallBinding.inflate(LayoutInflater.from(activity))
            AdSize2.VERSION_ONE, AdSize2.ADAPTIVE_BANNER -> NativeAdCardBinding.inflate(LayoutInflater.from(activity))
            AdSize2.VERSION_FOUR -> NativeAdContentBinding.inflate(LayoutInflater.from(activity))
            AdSize2.VERSION_FIVE -> NativeAdLargeBinding.inflate(LayoutInflater.from(activity))
            AdSize2.SMALL -> {
                // Inflated without a parent, so the root is not attached to any container.
                val cardRoot = LayoutInflater.from(activity).inflate(2131558698, null, false)
                // The card layout is bound by hand; the first missing child is reported
                val missingId = when {
                    ViewBindings.findChildViewById<ShapeableImageView>(cardRoot, 2131361870) == null -> 2131361870
                    ViewBindings.findChildViewById<MaterialTextView>(cardRoot, 2131361872) == null -> 2131361872
                    ViewBindings.findChildViewById<MaterialButton>(cardRoot, 2131361873) == null -> 2131361873
                    ViewBindings.findChildViewById<MaterialTextView>(cardRoot, 2131361874) == null -> 2131361874
                    ViewBindings.findChildViewById<MaterialCardView>(cardRoot, 2131361982) == null -> 2131361982
                    // Reached only when the earlier children exist; it casts the root to
                    // MaterialCardView, so a root of another type throws ClassCastException here.
                    ViewBindings.findChildViewById<NativeAdView>(cardRoot as MaterialCardView, R.id.bgDialog) == null -> R.id.bgDialog
                    else -> null
                }
                if (missingId != null) {
                    // getResourceName turns the numeric ID into its full resource name for the
                    // message.
                    throw NullPointerException(
                        "Missing required view with ID: " + cardRoot.resources.getResourceName(missingId)
                    )
                }
                SingleCardBinding(cardRoot as MaterialCardView)
            }
            else -> NativeAdBinding.inflate(LayoutInflater.from(activity))
        }

        val rootView = binding.root
        // A fresh shimmer wrapper is inflated on each call, without a parent.
        val shimmerContainer = LayoutInflater.from(activity)
            .inflate(R.layout.frame_layout_ad, null) as ShimmerFrameLayout

        try {
            (shimmerContainer.parent as? ViewGroup)?.removeAllViews()
        } catch (_: Exception) {
        }

        // Any views already in adFrame are discarded, and errors while removing them are ignored.
        adFrame.visibility = View.VISIBLE
        try {
            adFrame.removeAllViews()
        } catch (_: Exception) {
        }

        // The chosen layout goes inside the shimmer, and the shimmer becomes the frame's only
        // child.
        shimmerContainer.addView(rootView)
        adFrame.addView(shimmerContainer)
    }
}
