/*
 * Hosts a ShortsMainFragment in hot-videos mode with the theme forced to light, and starts it on
 * the videoUrl from the launching intent. A launch marked IS_FROM_NOTIFICATION is logged to
 * analytics before the fragment is added.
 */
package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.teldeto.alldownloadvideos.utils.applyDefaultLayer
import ads.AdConfig
import app.binding.FragmentHostBinding
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment

class TrendVideoPlayerActivity : Hilt_TrendVideoPlayerActivity() {

    private val hostBinding: FragmentHostBinding by AdConfig.createUnsafeLazy {
        FragmentHostBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Night mode is turned off for this activity only, and it is set before the content view
        // is inflated.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        setContentView(hostBinding.root)
        hostBinding.root.applyDefaultLayer()
        // With no extras the container stays empty, because the fragment is only added inside this
        // block.
        intent.extras?.run {
            if (getBoolean("IS_FROM_NOTIFICATION")) {
                AnalyticsLogger.logEvent("video_notification_click")
            }
            // The transaction is posted to the container, so it runs after onCreate returns. A
            // missing videoUrl is passed on as an empty string.
            hostBinding.firstContainer.post {
                // The hot videos, the notification's video first.
                val shorts = ShortsMainFragment()
                shorts.arguments = Bundle().apply { putBoolean("isFromHotVideos", true); putString("videoUrl", this@run.getString("videoUrl", "")) }
                supportFragmentManager.beginTransaction().replace(hostBinding.firstContainer.id, shorts).commit()
            }
        }
    }
}
