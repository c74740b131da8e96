/*
 * Bundles the controller, tracker, activity and view that loadAd sets as a tracker's adState.
 */
package ads.banner

import android.app.Activity
import com.google.android.gms.ads.AdView
import ads.AdEventTracker

class BannerLoadState(
    val controller: BannerAdController,
    val pendingAd: AdEventTracker,
    val activity: Activity,
    val view: AdView
)
