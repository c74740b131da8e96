package com.teldeto.alldownloadvideos.ui.fragments

import android.content.res.Configuration
import androidx.fragment.app.Fragment

/** The screen class of the device a fragment runs on. */
val Fragment.deviceInfo: DeviceInfo get() = DeviceInfo(resources.configuration)

class DeviceInfo(private val configuration: Configuration) {
    /** A smallest width of 600dp or more, the usual tablet threshold. */
    fun isTablet(): Boolean = configuration.smallestScreenWidthDp >= 600
}
