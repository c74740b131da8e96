package com.teldeto.alldownloadvideos.ui.base

import android.app.Activity
import android.os.Bundle
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialSplashController
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.ClipboardHelper
import com.teldeto.alldownloadvideos.utils.DialogHelper
import com.teldeto.alldownloadvideos.utils.KeyboardHelper
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.SearchEngineManager
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager
import progress.DownloadDao
import javax.inject.Inject

/**
 * The injected fields are usable only after injection has run. Of these fields, only hostActivity is
 * set by this class.
 */
abstract class BaseFragment : HiltComponentFragment() {
    @Inject
    lateinit var pref: AppPreferences

    @Inject
    lateinit var listProvider: SearchEngineManager

    @Inject
    lateinit var internetController: NetworkHelper

    @Inject
    lateinit var dialogUtils: DialogHelper

    @Inject
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    @Inject
    lateinit var utilityHelper: ClipboardHelper

    @Inject
    lateinit var inProgressRepository: DownloadDao

    @Inject
    lateinit var interstitialSplashController: InterstitialSplashController

    @Inject
    lateinit var inputController: KeyboardHelper

    lateinit var hostActivity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached. From onCreate onward, hostActivity
        // holds the host activity.
        hostActivity = this.requireActivity()
    }
}
