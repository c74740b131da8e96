package app.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.collection.MutableFloatList
import androidx.collection.c_2
import callback.ResultCallback
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzic
import com.teldeto.alldownloadvideos.ui.base.BaseStoragePermissionFragment
import com.teldeto.alldownloadvideos.utils.DialogCallback
import kotlin.math.min
import shapes.Bezier
import shapes.Feature
import shapes.FeatureType
import shapes.MathUtils
import shapes.Matcher
import shapes.Point2
import shapes.Polygon
import shapes.PolygonPair
import shapes.Position

/**
 * What host holds depends on the constructor: the billing activity, the storage-permission
 * fragment, or the list of matched Bezier pairs.
 */
class ActivityResultHandler : ResultCallback, DialogCallback {
    val host: Any

    constructor(host: Any) {
        this.host = host
    }

    /**
     * Pairs the cubics of two shapes so that both lists end up with the same number of segments.
     * The second polygon is first rotated to start at its cut feature. Then both outlines are
     * walked in step.
     */
    constructor(start: Position, end: Position) {
        val polygon1 = Polygon.measure(Point2(start.centerX, start.centerY), start)
        var polygon2 = Polygon.measure(Point2(end.centerX, end.centerY), end)
        val features1 = polygon1.features
        val features2 = polygon2.features
        val corners1 = buildList {
            for (i in 0 until features1.size) {
                if (features1[i].type is FeatureType.Corner) {
                    add(features1[i])
                }
            }
        }
        val corners2 = buildList {
            for (i in 0 until features2.size) {
                if (features2[i].type is FeatureType.Corner) {
                    add(features2[i])
                }
            }
        }
        // The shorter corner list is always passed to Matcher.match first, so the result is lined
        // up against that list.
        val (matchedCorners1, matchedCorners2) = (if (corners1.size > corners2.size) {
            val p2ToP1 = Matcher.match(corners2, corners1)
            p2ToP1 to corners2
        } else {
            val p1ToP2 = Matcher.match(corners1, corners2)
            corners1 to p1ToP2
        })

        val doubleCornerFeaturePosition: Array<Pair<Float, Float>> =
            buildList {
                for ((first, second) in matchedCorners1.zip(matchedCorners2)) {
                    add(first.position to second.position)
                }
            }.toTypedArray()
        val cutInfo = PolygonPair(*doubleCornerFeaturePosition)
        val p1FeaturesToCut = cutInfo.source
        val p2FeaturesToCut = cutInfo.target
        val cutFeatureOnPolygon2 = c_2.H(p1FeaturesToCut, p2FeaturesToCut, 0.0f)

        // Cut polygon 2 to all have cut feature at its start
        val cubics = polygon2.cubics
        // Any cut point outside 0..1 throws IllegalArgumentException.
        require(cutFeatureOnPolygon2 in 0f..1f) {
            "Cutting point is expected to be between 0 and 1"
        }
        // A cut point below 0.0001 counts as already at the start, so no rotation is done.
        if (cutFeatureOnPolygon2 >= 0.0001f) {
            val indexCut =
                cubics.indexOfFirst { cutFeatureOnPolygon2 in it.tStart..it.tEnd }
            // The cubic holding the cut is split. Its back half opens the new list and its front
            // half closes it, so the list has one more entry than before.
            val (c0Front, c0Back) =
                cubics[indexCut].cutAt(cutFeatureOnPolygon2)
            val newCubics =
                mutableListOf(c0Back.bezier)

            for (i in 1..<cubics.size) {
                newCubics += cubics[(i + indexCut) % cubics.size].bezier
            }
            newCubics.add(c0Front.bezier)
            // The mapping has cubics.size + 2 entries: 0 first and 1 last. In between are the
            // original cubic ends shifted by the cut and wrapped into 0..1. With a cut of 0.25, an
            // end of 0.1 becomes 0.85.
            val newFeatureMapping = MutableFloatList(cubics.size + 2)
            for (i in 0 until cubics.size + 2) {
                newFeatureMapping.add(
                    when {
                        i == 0 -> 0f
                        i == cubics.size + 1 -> 1f
                        else ->
                            MathUtils.positiveModulo(
                                cubics[(indexCut + i - 1) % cubics.size]
                                    .tEnd - cutFeatureOnPolygon2,
                                1f
                            )
                    }
                )
            }
            // Feature positions get the same shift and wrap as the mapping, so they stay aligned
            // with the rotated cubics.
            val newFeatures = buildList {
                for (i in 0 until features2.size) {
                    add(
                        Feature(
                            MathUtils.positiveModulo(features2[i].position - cutFeatureOnPolygon2, 1f),
                            features2[i].type
                        )
                    )
                }
            }

            polygon2 =
                Polygon(polygon2.center, newFeatures, newCubics, newFeatureMapping)
        }

        // Match cubics
        val result = ArrayList<Pair<Bezier, Bezier>>()
        var remainingCubic1: Polygon.Cubic? = polygon1.getOrNull(0)
        var remainingCubic2: Polygon.Cubic? = polygon2.getOrNull(0)
        var index2 = 1
        var index1 = 1
        // Each step ends at the nearer of the two remaining ends. The longer piece is cut there,
        // and a side whose piece ended advances to its next cubic.
        while (remainingCubic1 != null && remainingCubic2 != null) {
            // The last cubic always ends at exactly 1, whatever its stored end is.
            val end1 = if (index1 == polygon1.size) {
                1f
            } else {
                remainingCubic1.tEnd
            }
            val end2 = if (index2 == polygon2.size) {
                1f
            } else {
                c_2.H(
                    p2FeaturesToCut,
                    p1FeaturesToCut,
                    MathUtils.positiveModulo(remainingCubic2.tEnd + cutFeatureOnPolygon2, 1f)
                )
            }
            val minEnd = min(end1, end2)
            // Ends within 1e-6 count as equal. Both sides then advance instead of cutting off a
            // sliver.
            val minWithTolerance = 1e-6f + minEnd

            val (cubic1Matched, remaining1) = if (end1 > minWithTolerance) {
                remainingCubic1.cutAt(minEnd)
            } else {
                remainingCubic1 to polygon1.getOrNull(index1++)
            }

            val (cubic2Matched, remaining2Match) = if (end2 > minWithTolerance) {
                remainingCubic2.cutAt(
                    MathUtils.positiveModulo(
                        c_2.H(p1FeaturesToCut, p2FeaturesToCut, minEnd) - cutFeatureOnPolygon2,
                        1f
                    )
                )
            } else {
                remainingCubic2 to polygon2.getOrNull(index2++)
            }

            result += (cubic1Matched.bezier to cubic2Matched.bezier)

            remainingCubic1 = remaining1
            remainingCubic2 = remaining2Match
        }
        // Both outlines must run out on the same step, or an IllegalArgumentException is thrown.
        require(remainingCubic1 == null && remainingCubic2 == null) {
            "Expected both Polygon's Cubic to be fully matched"
        }

        host = result
    }

    /**
     * Sends the result to the activity's receiver, then always finishes the activity. A non-OK
     * result code first adds two log fields to the bundle.
     */
    override fun onResult(value: Any?) {
        val activity = host as ProxyBillingActivityV2
        val handleResult = value as ActivityResult
        val intent = handleResult.data
        val resultCode = handleResult.resultCode
        var externalOfferErrorBundle: Bundle? = if (intent == null) null else intent.extras
        if (resultCode != Activity.RESULT_OK) {
            // Without extras there is no bundle to carry the log fields, so an empty one is made.
            if (externalOfferErrorBundle == null) {
                externalOfferErrorBundle = Bundle()
            }
            zzc.zzo(
                "ProxyBillingActivityV2",
                "External offer flow finished with resultCode: $resultCode"
            )
            externalOfferErrorBundle
                .putInt(
                    "INTERNAL_LOG_ERROR_REASON",
                    zzic.ERROR_IN_ACTIVITY_RESULT.zza()
                )
            externalOfferErrorBundle
                .putString(
                    "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                    "External offer flow finished with error resultCode: $resultCode"
                )
        }
        // The response code is read from the intent even when the result code was not OK.
        val responseCode: Int =
            zzc.zzi(
                intent,
                "ProxyBillingActivityV2"
            ).responseCode
        val externalOfferResultReceiver: ResultReceiver? =
            activity.C
        if (externalOfferResultReceiver != null) {
            externalOfferResultReceiver
                .send(responseCode, externalOfferErrorBundle)
        } else {
            zzc.zzo("ProxyBillingActivityV2", "External offer flow result receiver is null")
        }
        if (responseCode != BillingResponseCode.OK) {
            zzc.zzo(
                "ProxyBillingActivityV2",
                "External offer flow finished with billing responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    override fun onConfirm() {
    }

    override fun onCancel() {
        // Any exception is swallowed. This covers a host that is not the fragment, and
        // requireActivity throwing when the fragment is detached.
        try {
            val intent =
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts(
                        "package",
                        "com.teldeto.alldownloadvideos",
                        null
                    )
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

            val fragment = host as BaseStoragePermissionFragment

            // The intent is launched only if some activity resolves it; otherwise nothing happens.
            if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                fragment.intentLauncher.launch(intent)
            }
        } catch (e: Exception) {
        }
    }
}
