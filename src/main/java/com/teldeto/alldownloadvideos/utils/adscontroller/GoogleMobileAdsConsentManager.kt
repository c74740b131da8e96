/*
 * Runs the User Messaging Platform consent flow and tells collectors of consentFlow when it has
 * finished. requestConsent asks for a consent info update and shows the form when one is required.
 * Success, error callback or a thrown exception all end in callConsent, which clears the
 * in-progress flag and sends true from the injected scope. isRequestingConsent makes overlapping
 * requests return early until that signal is sent.
 */
package com.teldeto.alldownloadvideos.utils.adscontroller

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@Singleton
class GoogleMobileAdsConsentManager @Inject constructor(
    application: Context,
    private val scope: CoroutineScope
) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(application)
    /**
     * Rendezvous channel: send suspends in its launched coroutine until something collects
     * consentFlow, so a signal waits rather than being dropped, and each signal reaches only one
     * collector.
     */
    private val consentChannel = Channel<Boolean>()
    val consentFlow = consentChannel.receiveAsFlow()
    var isRequestingConsent = false

    fun callConsent() {
        isRequestingConsent = false
        scope.launch {
            consentChannel.send(true)
        }
    }

    fun requestConsent(activity: AppCompatActivity) {
        // A call made while a request is pending does nothing and gets no signal of its own.
        if (isRequestingConsent) return
        isRequestingConsent = true

        try {
            val params = ConsentRequestParameters.Builder().build()
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                {
                    // Shows the consent form when one is required, then signals completion.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { callConsent() }
                },
                { callConsent() }
            )
        } catch (e: Exception) {
            callConsent()
        }
    }
}
