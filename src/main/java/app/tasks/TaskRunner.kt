package app.tasks

import analytics.NetworkEventReporter
import android.media.metrics.NetworkEvent
import android.util.Log
import app.binding.MainScreenBinding
import com.google.firebase.perf.util.Timer
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import com.teldeto.alldownloadvideos.utils.TrendModel
import com.vungle.ads.internal.persistence.FilePreferences
import dispatch.TransportDispatcher
import java.util.concurrent.CountDownLatch
import mediautil.MediaUtil
import playback.MediaCallbackHolder
import transportapi.EventPriority
import transportlogging.LogTags
import transportruntime.TransportImpl
import transportruntime.TransportRuntime

/**
 * Runs one of several small deferred actions, selected by [taskType], on [primary] and
 * [secondary].
 */
class TaskRunner(
    @JvmField val taskType: Int,
    @JvmField val primary: Any,
    @JvmField val secondary: Any
) : Runnable {

    /**
     * Each branch casts primary and secondary to fixed types. A pair that does not match the
     * taskType throws ClassCastException.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val collector = primary as CpuMetricCollector
                val timer = secondary as Timer
                val cpuMetricValue = collector.readMetric(timer)
                // A null reading is dropped, not stored.
                if (cpuMetricValue != null) {
                    collector.readings.add(cpuMetricValue)
                }
            }
            1 -> {
                val homeFragment = primary as HomeFragment
                val homeScreenBinding = secondary as MainScreenBinding

                with(homeFragment) {
                    searchEngineManager().apply {
                        this@apply.copyController.let { res ->
                            this@apply.recentSearches.run {
                                // Defaults are added only to an empty list, so running this again
                                // does not duplicate the entries.
                                if (isEmpty()) {
                                    add(TrendModel(res.getString(R.string.text_fb), R.drawable.facebook, "FB"))
                                    add(TrendModel(res.getString(R.string.text_insta), R.drawable.instagram, "Instagram"))
                                    add(TrendModel(res.getString(R.string.text_twitter), R.drawable.twitter, "Twitter"))
                                    add(TrendModel(res.getString(R.string.text_pinterest), R.drawable.pinterest, "Pinterest"))
                                    add(TrendModel(res.getString(R.string.text_whatsapp), R.drawable.whatsapp, "WHATS_APP"))
                                    add(TrendModel(res.getString(R.string.text_imdb), R.drawable.imdb2, "Imdb"))
                                    add(TrendModel(res.getString(R.string.tiktok), R.drawable.tiktok_art, "TIKTOK"))
                                    add(TrendModel(res.getString(R.string.text_dailymotion), R.drawable.dailymotion, "Daily_Motion"))
                                }
                                // The adapter gets its items and listener before it is attached to
                                // the list below.
                                socialMainAdapter.apply {
                                    items = this@run
                                    listener = HomeFragment.HomeClickListener(this@with)
                                }
                                homeScreenBinding.recyclerList.apply {
                                    layoutManager = HomeFragment.SocialLayoutManager(
                                        getHostActivity(),
                                        4
                                    )
                                    adapter = socialMainAdapter
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val reporter = primary as NetworkEventReporter
                val networkEvent = secondary as NetworkEvent
                reporter.delegate.reportNetworkEvent(networkEvent)
            }
            3 -> {
                val holder = primary as MediaCallbackHolder
                val throwable = secondary as Exception
                val callback = holder.callback
                val label = MediaUtil.label
                callback.`this$0`.s.R(throwable)
            }
            4 -> {
                val filePreferences = primary as FilePreferences
                @Suppress("UNCHECKED_CAST")
                val map = secondary as HashMap<String, Any>
                FilePreferences.a(filePreferences, map)
            }
            else -> {
                val transportDispatcher = primary as TransportDispatcher
                val countDownLatch = secondary as CountDownLatch
                // Any failure while forcing the upload is swallowed, so the latch below is always
                // counted down and a waiting thread is released.
                try {
                    val transport = transportDispatcher.transport
                    val priority = EventPriority.HIGHEST
                    if (transport is TransportImpl<*>) {
                        val backendResponse = transport.context.withPriority(priority)
                        TransportRuntime.getInstance().uploader.upload(backendResponse, 1)
                    } else {
                        val logger = LogTags.tagFor("ForcedSender")
                        // 5 is Log.WARN. The message is only formatted when warnings are loggable
                        // for this tag.
                        if (Log.isLoggable(logger, 5)) {
                            Log.w(logger, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: Exception) {
                }
                countDownLatch.countDown()
            }
        }
    }
}
