/*
 * Keeps at most one cached app-open ad, fetched by loadAd and reused until it is four hours old.
 * onStart checks the ad switches and the shared preference. With an unexpired ad and no forced
 * reload, it passes the current activity to the ad's b; otherwise it starts a new load. The load
 * callbacks write appOpenAd, loadTime and isLoadingAd, which isAdAvailable reads. appClass must be
 * assigned before onStart or loadAd runs, since both read it.
 */
package com.teldeto.alldownloadvideos.utils.adscontroller

import android.os.Handler

import androidx.lifecycle.g0_2
import androidx.lifecycle.l_2
import androidx.lifecycle.t_2
import androidx.lifecycle.u_2

import com.teldeto.alldownloadvideos.AppClass
import com.teldeto.alldownloadvideos.R

import config.AdConfig

import helpers.AdFlags
import helpers.InternetController
import helpers.SharedPref

import java.util.Date

import p6.e_2
import p6.j_2

import r6.b_2

import s7.m_2
import s7.n
import s7.x4_2
import s7.x_2

class AppOpenManager(
    handlerAd: Handler,
    internetController: InternetController,
    sharedPref: SharedPref
) : l_2, t_2 {

    private var appOpenAd: r6.a_2? = null

    private val sharedPref: SharedPref = sharedPref

    private val internetController: InternetController = internetController

    /**
     * Despite the name, true means no request is pending: loadAd sets it false before requesting
     * and both callbacks set it back to true, so a second call during a load returns early.
     */
    private var isLoadingAd = true
    private var loadTime: Long = 0

    private val handler: Handler = handlerAd

    /**
     * Reads the activity and ad when it runs and does nothing if either is null.
     */
    private val delayedTask = Runnable {
        appClass.currentActivity?.let { appOpenAd?.b(it) }
    }

    lateinit var appClass: AppClass

    /**
     * When false, onStart neither calls b on an available ad nor loads a new one.
     */
    var canShowOnStart = true

    init {
        try {
            g0_2.z.w.a(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns early when offline, when an unexpired ad is cached, or while a request is pending.
     */
    fun loadAd() {
        if (!internetController.isConnected()) {
            return
        }
        if (this.isAdAvailable()) {
            return
        }
        if (!isLoadingAd) {
            return
        }
        isLoadingAd = false

        val loadCallback: r6.a_2.a_3 = object : r6.a_2.a_3() {

            override fun d(appOpenAd: Any) {
                appOpenAd as r6.a_2
                isLoadingAd = true
                this@AppOpenManager.appOpenAd = appOpenAd
                appOpenAd.a(AppOpenContentCallback(this@AppOpenManager))
                loadTime = Date().time
            }

            override fun c(loadAdError: j_2) {
                isLoadingAd = true
                appOpenAd = null
            }
        }
        val adUnitId = appClass.getString(R.string.open_ad_id)
        val request = e_2(e_2.a_2())
        j7.l_2.i(adUnitId, "adUnitId cannot be null.")
        j7.l_2.d("#008 Must be called on the main UI thread.")
        x_2.a(appClass)
        // Loads on the SDK's background executor when its flags allow it
        if (s7.d0_2.d.c() as Boolean) {
            val k: n = x_2.k
            if (v6.n.d.c.a(k) as Boolean) {
                x4_2.b.execute(b_2(appClass, adUnitId, request, loadCallback))
                return
            }
        }
        m_2(appClass, adUnitId, request.a, 1, loadCallback).a()
    }

    fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * The limit is numHours times 3,600,000 ms: with 4 it is 14,400,000, so an ad loaded 3 hours
     * ago (10,800,000) still counts and one loaded 5 hours ago does not.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - this.loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun b() {}

    override fun onDestroy(owner: u_2) {
    }
    override fun onStop(owner: u_2) {
    }

    override fun onStart(owner: u_2) {
        try {
        if(AdFlags.adsEnabled && (appClass.currentActivity != null) ) {

            if (!sharedPref.isAdFree() && AdConfig.APP_OPEN_AD_ENABLE && !AdFlags.appOpenPaused) {
                // With forceReload set, control reaches loadAd even when the ad is unexpired, but
                // loadAd then returns at its isAdAvailable check, so no new request starts.
                if (!AdFlags.forceReload && isAdAvailable()) {
                    if (!AdFlags.skipAppOpen && canShowOnStart) {
                        appClass.currentActivity?.let { appOpenAd?.b(it) }
                    }
                } else {
                    loadAd()
                }
            }
        }
        } catch (ex: Exception) {

        }

    }
}
