/*
 * Lists videos from loadWhatsappVideos for WhatsApp (type 1) or WhatsApp Business (type 2 or any
 * other value), in a list or a two-column grid the user can switch between. If the matching app is
 * installed, onCreate calls setupList, which configures wAVideoAdapter and the layout and starts
 * loadVideos; otherwise a notice is shown in lytPermission. loadVideos runs loadWhatsappVideos in
 * an IO coroutine, and its onLoaded callback updates the adapter, progress bar and empty-state
 * views, while isLoading keeps loads from overlapping. onResume and the refresh button also call
 * loadVideos, back shows an interstitial before finishing, and onDestroy cancels a load still
 * running.
 */
package com.teldeto.alldownloadvideos.ui.activities

import ab.isAppInstalled
import ab.openApp
import ab.setVisible
import ab.showToast
import ad.BaseWhatsappActivity
import ad.InterstitialCallback
import ad.SpanSizeCallback
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cd.AdRefreshCallback
import cd.WhatsappVideoAdapter
import com.teldeto.alldownloadvideos.R
import fd.WhatsappVideo
import fd.loadWhatsappVideos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import yc.AdConfig
import zc.ActivityWhatsappVideoBinding

class WhatsappVideoActivity : BaseWhatsappActivity() {

    lateinit var binding: ActivityWhatsappVideoBinding

    /**
     * 1 selects the com.whatsapp package; 2 and any other value select com.whatsapp.w4b, and the
     * same value is handed to the adapter.
     */
    var mediaType = 1
    /**
     * Set when a load starts and cleared only in the onLoaded callback, so calls to loadVideos in
     * between return immediately.
     */
    var isLoading = false
    /**
     * Replaced by each list passed to onLoaded.
     */
    var videoList = ArrayList<WhatsappVideo>()

    var loadJob: Job? = null

    lateinit var wAVideoAdapter: WhatsappVideoAdapter

    /**
     * These interstitial callbacks do nothing here; the back handler finishes through its own
     * InterstitialCallback instead.
     */
    override fun onAdResult(shown: Boolean) {}
    override fun onAdClosed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWhatsappVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val binding = this.binding
        intent.extras?.let { extra ->

            mediaType = extra.getInt("type", 1)

            // The else branch treats any unexpected type like 2, so the business app is checked.
            when (mediaType) {
                1 -> {
                    if (getActivityContext().isAppInstalled("com.whatsapp")) {
                        setupList()
                    } else {
                        binding.tvTitle.text = getString(R.string.Whatsapp)
                        binding.tvDescription.text = getString(R.string.ws_not_available)
                        binding.lytPermission.setVisible(true)
                    }
                }

                2 -> {
                    if (getActivityContext().isAppInstalled("com.whatsapp.w4b")) {
                        setupList()
                    } else {
                        binding.tvTitle.text = getString(R.string.Whatsapp_Business)
                        binding.tvDescription.text = getString(R.string.wsb_not_available)
                        binding.lytPermission.setVisible(true)
                    }
                }

                else -> {
                    if (getActivityContext().isAppInstalled("com.whatsapp.w4b")) {
                        setupList()
                    } else {
                        binding.tvTitle.text = getString(R.string.Whatsapp_Business)
                        binding.tvDescription.text = getString(R.string.wsb_not_available)
                        binding.lytPermission.setVisible(true)
                    }
                }
            }
        }

        // The icon shows the layout a tap switches to: in grid mode the list icon is shown, in
        // list mode the grid icon.
        binding.gridToggle.setImageResource(
            if (getPrefs().preferences.getBoolean("isGridWS", false)) R.drawable.ic_list else R.drawable.ic_grid
        )

        binding.backButton.setOnClickListener { onBackPressed() }

        binding.gridToggle.setOnClickListener {

            // The flipped value is stored, then the icon and layout manager follow it; in grid
            // mode SpanSizeCallback decides how many of the two columns each item spans.
            val isGrid = !getPrefs().isGridWS

            getPrefs().isGridWS = isGrid

            binding.gridToggle.setImageResource(
                if (isGrid) R.drawable.ic_list else R.drawable.ic_grid
            )


            if (isGrid) {
                GridLayoutManager(getActivityContext(), 2).apply {
                    spanSizeLookup = SpanSizeCallback(this@WhatsappVideoActivity)
                    binding.recyclerView.layoutManager = this
                    binding.recyclerView.adapter = wAVideoAdapter
                    wAVideoAdapter.notifyDataSetChanged()
                }
            } else {
                LinearLayoutManager(getActivityContext()).apply {
                    binding.recyclerView.layoutManager = this
                    binding.recyclerView.adapter = wAVideoAdapter
                    wAVideoAdapter.notifyDataSetChanged()
                }
            }


        }

        binding.btnGotoWhatsapp.setOnClickListener{
            openWhatsappApp()
        }

        // A tap while a load is still running does nothing because of the isLoading guard.
        binding.refreshButton.setOnClickListener {
            loadVideos()
        }
    }

    override fun onBackPressed() {
        // finish is called only from onAdFinished, so the screen closes after the interstitial
        // step completes.
        getAds().showInterstitial(getActivityContext(), AdConfig.INTER_BACK_ENABLE, object : InterstitialCallback {
            override fun onAdFinished() { finish() }
        }, false)
    }

    /**
     * Opens the app matching mediaType or shows an install toast; any exception from launching is
     * swallowed.
     */
    fun openWhatsappApp() {
        try {
            when (mediaType) {
                1 -> {
                    if (getActivityContext().isAppInstalled("com.whatsapp")) getActivityContext().openApp(
                        "com.whatsapp"
                    )
                    else getActivityContext().showToast(R.string.install_Whatsapp)
                }

                2 -> {
                    if (getActivityContext().isAppInstalled("com.whatsapp.w4b")) getActivityContext().openApp(
                        "com.whatsapp.w4b"
                    )
                    else getActivityContext().showToast(R.string.install_Whatsapp_business)
                }

                else -> {
                    if (getActivityContext().isAppInstalled("com.whatsapp.w4b")) getActivityContext().openApp(
                        "com.whatsapp.w4b"
                    )
                    else getActivityContext().showToast(R.string.install_Whatsapp_business)
                }
            }
        } catch (_: Exception) {
        }
    }

    fun setupList() {
        val binding = this.binding
        wAVideoAdapter.apply {
            // The adapter receives the same type and a callback that refreshes the ad through
            // refreshAd(true).
            this.mediaType = this@WhatsappVideoActivity.mediaType
            listener =  object : AdRefreshCallback {
                override fun onRefresh() {
                    refreshAd(true)
                }
            }
        }

        // The first layout comes from the stored "isGridWS" flag, with the list layout as the
        // default.
        if (getPrefs().preferences.getBoolean("isGridWS", false)) {
            binding.recyclerView.layoutManager = GridLayoutManager(getActivityContext(), 2).apply {
                spanSizeLookup = SpanSizeCallback(this@WhatsappVideoActivity)
            }
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(getActivityContext())
        }

        binding.recyclerView.adapter = wAVideoAdapter

        loadVideos()
    }

    fun loadVideos() {
        // For example, onCreate starts a load through setupList and onResume then calls here
        // again; while the first load is running the second call returns at once.
        if (isLoading) return
        isLoading = true

        val binding = this.binding

        binding.progress.setVisible(true)

        val activity = getActivityContext()
        val prefs = getPrefs()
        // The activity, prefs and type are captured before launching, so the coroutine works with
        // the values from the moment the load started.
        val type = mediaType
        val onLoaded: (ArrayList<WhatsappVideo>) -> Unit = { list ->
            isLoading = false
            binding.progress.setVisible(false)

            videoList = list

            wAVideoAdapter.submitList(list)
            binding.apply {
                // A non-empty result hides the notice; an empty one reuses lytPermission to show
                // per-app text and a button that opens the app.
                if (list.isNotEmpty()) {
                    lytPermission.setVisible(false)
                }
                else {
                    when (mediaType) {
                        1 -> {
                            binding.tvTitle.text = getString(R.string.Whatsapp)
                            binding.tvDescription.text = getString(R.string.watch_wa)
                            binding.btnGotoWhatsapp.text = getString(R.string.goto_ws)

                        }
                        2 -> {
                            binding.tvTitle.text = getString(R.string.Whatsapp_Business)
                            binding.tvDescription.text = getString(R.string.watch_wab)
                            binding.btnGotoWhatsapp.text = getString(R.string.goto_wsb)
                        }
                        else -> {
                            binding.tvTitle .text= getString(R.string.Whatsapp_Business)
                            binding.tvDescription.text = getString(R.string.watch_wab)
                            binding.btnGotoWhatsapp.text = getString(R.string.goto_wsb)
                        }
                    }

                    binding.btnGotoWhatsapp.setVisible(true)
                    binding.lytPermission.setVisible(true)
                }
            }
        }

        // The job is kept so onDestroy can cancel it.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            loadWhatsappVideos(activity, type, prefs, onLoaded)
        }
    }

    override fun onResume() {
        super.onResume()
        loadVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Only an active job is cancelled, and any error from cancelling is ignored.
            if (loadJob != null && loadJob!!.isActive) loadJob!!.cancel()
        } catch (_: Exception) {
        }
    }
}
