/*
 * Runs one of several one-argument callbacks, chosen by the arity code. Codes 0 to 3 place a
 * native or banner ad in the receiver fragment's layout. Code 4 registers the receiver as a Ktor
 * response handler. Code 5 turns a KTypeProjection into text. Any other code copies every element
 * of a sealed-class serializer's descriptor into the ClassSerialDescriptorBuilder passed as p1.
 * The receiver and p1 are cast to whatever type the chosen branch expects, so a code paired with
 * the wrong objects throws ClassCastException when invoked.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import android.widget.LinearLayout
import ads.nativead.AdSize2
import ads.nativead.BaseNativeAdFragment
import ads.banner.BannerAdScreen
import com.teldeto.alldownloadvideos.ui.activities.MultiActionFunction
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.SocialFragment
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.statement.HttpResponse
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
class BrowserLambda(val receiver: Any, val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Code 5 yields a String and code 4 yields whatever onResponse returns. The ad branches
        // end in an explicit Unit, so the when expression has a value on every path.
        return when (arity) {
            0 -> {
                // The small native ad for the download dialog goes into the LinearLayout passed as
                // p1, cached under its own key.
                BaseNativeAdFragment.setupAd(
                    fragment = (receiver as BrowserWindow),
                    nativeAdCacheAdKey = "NATIVE_KEY_FOR_DOWNLOAD_VIDEO_DIALOG",
                    parentLayout = p1 as LinearLayout,
                    adSize = AdSize2.NATIVE_SMALL,
                    screenName = "download_dialog"
                )
                Unit
            }
            1 -> {
                (receiver as DownloadsMainFragment).apply {
                    // p1 must be a Boolean. Only false sets up the banner, and shouldLoadFresh
                    // makes it request a new ad each time rather than reuse the cached one.
                    if (!(p1 as Boolean))
                        BannerAdScreen.setupBanner(
                            fragment = this,
                            adHolder = binding.containerLayout,
                            adCacheKey = "KEY_FOR_DOWNLOAD_TAB_BANNER",
                            adSize = AdSize2.SMALL,
                            shouldLoadFresh = true,
                            screenName = "download_tab"
                        )
                }
                Unit
            }
            2 -> {
                (receiver as ShortsMainFragment).apply {
                    // Same false-only rule as code 1. binding!! throws if the fragment's view is
                    // gone when the callback fires. Ad state changes are forwarded to
                    // MultiActionFunction with code 2.
                    if (!(p1 as Boolean))
                        BaseNativeAdFragment.setupAd(
                        fragment = this,
                        nativeAdCacheAdKey = "NATIVE_KEY_FOR_SHORTS_TAB_FALLBACK",
                        parentLayout = binding!!.leftPanel,
                        adSize = AdSize2.NATIVE_MEDIUM,
                        screenName = "shorts",
                        onAdStateChanged = { MultiActionFunction(this, 2).invoke(it) }
                    )
                }
                Unit
            }
            3 -> {
                (receiver as SocialFragment).apply {
                    // Same false-only rule. The social tab's banner is placed in contentLayout.
                    if (!(p1 as Boolean))
                        BannerAdScreen.setupBanner(
                            fragment = this,
                            adHolder = binding.contentLayout,
                            adCacheKey = "KEY_FOR_SOCIAL_TAB_BANNER",
                            adSize = AdSize2.SMALL,
                            shouldLoadFresh = true,
                            screenName = "social"
                        )
                }
                Unit
            }
            // The receiver must be a suspend (HttpResponse) -> Unit. It becomes the observer run
            // for each response.
            4 -> {
                (p1 as ResponseObserverConfig).onResponse(receiver as suspend (HttpResponse) -> Unit)
            }
            5 -> {
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                // A null variance is the star projection. Otherwise INVARIANT gives the bare type
                // text, and IN or OUT add a prefix. For example, OUT over a String type gives "out
                // " followed by the type's toString().
                if (variance == null) {
                    "*"
                } else {
                    // The type is rendered by its toString(); TypeReference's own renderer is
                    // private to the library.
                    val typeString = type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            else -> {
                (receiver as SealedClassSerializer<*>).descriptor.let { d -> for (i in 0 until d.elementsCount) (p1 as ClassSerialDescriptorBuilder).element(d.getElementName(i), d.getElementDescriptor(i)) }
            }
        }
    }
}
