package com.teldeto.alldownloadvideos.utils.adscontroller

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.colorspace.h_2
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.teldeto.alldownloadvideos.BaseApplication
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@Singleton
class GoogleMobileAdsConsentManager @Inject constructor(
    application: BaseApplication,
    private val scope: CoroutineScope
) {
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(application)
    /**
     * Rendezvous channel: send suspends until a consentFlow collector receives, so each signal is
     * sent from a launched coroutine instead of the caller.
     */
    private val consentChannel = Channel<Boolean>()
    val consentFlow = consentChannel.receiveAsFlow()
    var isRequestingConsent = false

    fun callConsent() {
        // Cleared before signalling so that a later requestConsent call can start a new request.
        isRequestingConsent = false
        scope.launch {
            consentChannel.send(true)
        }
    }

    fun requestConsent(activity: AppCompatActivity) {
        // Overlapping calls are ignored while a request is in flight; only callConsent clears the
        // flag.
        if (isRequestingConsent) return
        isRequestingConsent = true

        try {
            val params = ConsentRequestParameters.Builder().build()
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                InProgressVideoDelegate(activity, this),
                h_2(this)
            )
        } catch (e: Exception) {
            // A request that throws still signals completion, so collectors of consentFlow are not
            // left waiting.
            callConsent()
        }
    }
}
