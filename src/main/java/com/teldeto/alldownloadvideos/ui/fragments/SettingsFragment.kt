/*
 * Runs a settings screen whose view comes from an injected binding rather than being inflated
 * here. onViewCreated fills rows from stored preferences and attaches click listeners, each built
 * with this fragment and an integer. onResume decides again, on every return, which rows are
 * shown, and the public methods open other screens, toggle a preference or finish the host with a
 * result. Other screens are started through activity-result launchers held as fields, and the
 * cache size is measured off the main thread before it reaches the view. The stop-open-app-ad flag
 * is shared state: openStorePage sets it before leaving, and onResume clears it on return.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.binding.SettingsPanelBinding
import app.handlers.DispatchClickListener
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.ActionClickListener
import com.teldeto.alldownloadvideos.ui.activities.ActivityClickListener3
import com.teldeto.alldownloadvideos.ui.activities.ViewClickListener
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.data.parsing.sheet.NavigationClickListener
import com.teldeto.alldownloadvideos.data.parsing.sheet.SheetActionClickListener
import com.teldeto.alldownloadvideos.data.parsing.sheet.SheetClickListener
import com.teldeto.alldownloadvideos.data.parsing.sheet.ActionClickListener as SheetOptionClickListener
import com.teldeto.alldownloadvideos.utils.AppCacheSizeCoroutine
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.LanguageSelectionModel
import com.teldeto.alldownloadvideos.utils.LanguageUtils
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.StringPair
import analytics.AnalyticsLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SettingsFragment : HiltInjectedSettingsFragment() {
    @Inject
    lateinit var binding: SettingsPanelBinding
    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher
    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    /**
     * Launchers are created in field initializers because registerForActivityResult must run
     * before the fragment is created; registering later, for example in a click handler, throws an
     * IllegalStateException.
     */
    val restartLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.compose.ui.graphics.colorspace.n_2(this, 4)
    )
    val themeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.compose.ui.graphics.colorspace.i_2(this, 5)
    )
    /**
     * The result of the purchase screen started by openPurchase is delivered to the callback
     * passed here.
     */
    val purchaseLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.compose.ui.graphics.colorspace.c_2(this)
    )
    /** Opens the browser history; that screen sets no result, so none is read. */
    val historyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Reads the host activity once, measures the cache size on the injected background dispatcher,
     * then switches to the main dispatcher so the view update runs on the UI thread.
     */
    suspend fun updateCacheSize() {
        val activity = hostActivity
        val cacheSize = withContext(
            coroutineDispatcher
        ) { AppCacheSizeCoroutine(activity)() }
        withContext(
            mainCoroutineDispatcher
        ) {
            AppCacheSizeUpdateCoroutine(
                this@SettingsFragment,
                cacheSize
            )()
        }
    }

    /**
     * Returns the injected binding's root instead of inflating a layout, so the inflater and
     * container go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.rootLayout
    }

    override fun onResume() {
        super.onResume()

        // Clears the flag that openStorePage sets before leaving, so the flag is true only while
        // the user is away at the store.
        pref.setStopOpenAppAd(false)

        val b = binding
        val secondPanel: View = b.secondPanel
        val twentiethPanel: View = b.twentiethPanel
        val firstPanel: View = b.firstPanel
        val fifthPanel: View = b.fifthPanel
        val ninthPanel: View = b.ninthPanel
        val sixteenthPanel: View = b.sixteenthPanel
        val sixthPanel: View = b.sixthPanel
        // The sixth panel is only switched on here; when the key is not set, its visibility stays
        // as the layout or an earlier call left it.
        if (pref.isKeySetForPrivate) {
            AppState.setVisibleOrGone(sixthPanel, true)
        }

        // Promo rows are hidden for apps that are already installed
        if (MediaUtils.isPackageInstalled(
                hostActivity,
                "com.mna.statussaver.savevideos.downloader"
            )
        ) {
            sixteenthPanel.setVisibility(View.GONE)
        } else {
            sixteenthPanel.setVisibility(View.VISIBLE)
        }

        if (MediaUtils.isPackageInstalled(
                hostActivity,
                "com.mobilenotepadapps.gps.speedometer.speed.limit.mileage.hud.view"
            )
        ) {
            ninthPanel.setVisibility(View.GONE)
        } else {
            ninthPanel.setVisibility(View.VISIBLE)
        }
        if (MediaUtils.isPackageInstalled(
                hostActivity,
                "com.mobilenotepadapps.fast.scan.phone.cam.scanner.documents.scanning"
            )
        ) {
            fifthPanel.setVisibility(View.GONE)
        } else {
            fifthPanel.setVisibility(View.VISIBLE)
        }
        if (MediaUtils.isPackageInstalled(
                hostActivity,
                "com.mobilenotepadapps.all.pdf.converter.pdf.reader.translate.all"
            )
        ) {
            firstPanel.setVisibility(View.GONE)
        } else {
            firstPanel.setVisibility(View.VISIBLE)
        }
        if (MediaUtils.isPackageInstalled(
                hostActivity,
                "com.mobilenotepadapps.voice.notepad.speech.to.text.notes"
            )
        ) {
            twentiethPanel.setVisibility(View.GONE)
        } else {
            twentiethPanel.setVisibility(View.VISIBLE)
        }
        if (MediaUtils.isPackageInstalled(
                hostActivity,
                "com.advancevoicerecorder.recordaudio"
            )
        ) {
            secondPanel.setVisibility(View.GONE)
        } else {
            secondPanel.setVisibility(View.VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logEvent("setting_launch")

        val b = binding
        val optionsList = b.optionsList
        // The options row is shown only while the app is not purchased.
        AppState.setVisibleOrGone(optionsList, !pref.isAppPurchased())

        b.footerText.setText(
            String.format(
                hostActivity.getString(R.string.app_version),
                "1.8.15"
            )
        )

        // Uses the stored index into the search engine list, default 0, and shows the first string
        // of that pair.
        b.statusText.setText(
            (listProvider.searchEngines[pref.preferences.getInt("searchEnginePos", 0)] as StringPair).first
        )

        // Keeps each language whose short form equals the saved locale code. For example, with
        // short forms "en" and "fr" and a saved "fr", the list holds the "fr" entry and that
        // entry's name and flag are shown. When nothing matches, indexing the empty list throws,
        // and the empty catch leaves the subtitle and flag unchanged.
        try {
            val languageList = LanguageUtils.languages
            val filteredList = ArrayList<LanguageSelectionModel?>()
            val languageCount = languageList.size
            var currentIndex = 0

            while (currentIndex < languageCount) {
                val languageModel: LanguageSelectionModel = languageList[currentIndex]!!
                val langCode = languageModel.shortForm
                val savedLangCode =
                    pref.preferences.getString("localeLanguageCode", "") ?: ""
                if (langCode == savedLangCode) {
                    filteredList.add(languageModel)
                }
                currentIndex++
            }

            // When several languages share a code, the first in list order wins.
            val selectedModel = filteredList[0]
            b.subtitleText.setText(selectedModel!!.subName)
            b.avatarImage.setImageResource(selectedModel.flag)

        } catch (e: Exception) {
        }

        // The switch reflects the "isLinkDetect" preference, which is true when it has never been
        // stored.
        b.darkModeSwitch.isChecked =
            pref.preferences.getBoolean("isLinkDetect", true)
        b.valueText.setOnClickListener(StatusSaverClickListener(this, 1))
        b.eleventhPanel.setOnClickListener(ActivityClickListener3(this, 3))

        // Tied to the view's lifecycle scope, so the cache measurement is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            updateCacheSize()
        }

        // The same listener class is reused for different panels with different integers, for
        // example ShareHistoryClickListener with 0 here and 1 on the fifteenth panel.
        b.tenthPanel.setOnClickListener(ShareHistoryClickListener(this, 0))
        optionsList.setOnClickListener(SettingsClickListener(this, 0))
        b.actionButton.setOnClickListener(
            SheetOptionClickListener(this, 4)
        )
        b.iconImage.setOnClickListener(ActionClickListener(this, 6))
        b.fourthPanel.setOnClickListener(NavigationClickListener(this, 8))
        b.eighteenthPanel.setOnClickListener(
            SheetClickListener(this, 3)
        )
        b.sixthPanel.setOnClickListener(SearchEnginePinClickListener(this, 1))
        b.seventhPanel.setOnClickListener(VoiceRecorderClickListener(this, 1))
        b.twelfthPanel.setOnClickListener(PolicyPdfClickListener(this, 1))
        b.eighthPanel.setOnClickListener(
            SettingsStoreFeedbackClickListener(this, 1)
        )
        b.thirteenthPanel.setOnClickListener(RatingDialogClickListener(this, 1))
        b.fifteenthPanel.setOnClickListener(ShareHistoryClickListener(this, 1))
        b.nineteenthPanel.setOnClickListener(DispatchClickListener(this, 8))
        b.thirdPanel.setOnClickListener(SettingsClickListener(this, 1))
        b.fourteenthPanel.setOnClickListener(SearchEnginePinClickListener(this, 0))
        b.secondPanel.setOnClickListener(VoiceRecorderClickListener(this, 0))
        b.twentiethPanel.setOnClickListener(
            ViewClickListener(this, 2)
        )
        b.ninthPanel.setOnClickListener(
            SheetActionClickListener(this, 4)
        )
        b.sixteenthPanel.setOnClickListener(
            StatusSaverClickListener(this, 0)
        )
        b.firstPanel.setOnClickListener(PolicyPdfClickListener(this, 0))
        b.fifthPanel.setOnClickListener(SettingsStoreFeedbackClickListener(this, 0))
        b.seventeenthPanel.setOnClickListener(RatingDialogClickListener(this, 0))
    }

    /**
     * Launches the purchase screen only when showNoInternetDialog returns true. The analytics
     * event is logged only in that case, and any exception is swallowed.
     */
    fun openPurchase() {
        try {
            if (internetController.showNoInternetDialog(hostActivity, dialogUtils)) {
                AnalyticsLogger.logEvent("setting_iap_click")
                purchaseLauncher.launch(
                    Intent(
                        hostActivity,
                        PurchaseActivity::class.java
                    )
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the stop-open-app-ad flag before leaving, and onResume resets it when the user comes
     * back.
     */
    fun openStorePage(storeUrl: String) {
        pref.setStopOpenAppAd(true)
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(storeUrl)
            // Limits the VIEW intent to the store app's package. If that app is missing,
            // startActivity throws ActivityNotFoundException, and the catch shows the store error
            // toast instead.
            intent.setPackage("com.android.vending")
            this.startActivity(intent)
        } catch (e: Exception) {
            MediaUtils.showCustomToast(
                this.hostActivity,
                R.string.toast_play_store_error
            )
        }
    }

    /**
     * Inverts the stored value, using true as the default, and writes it back with apply.
     */
    fun toggleLinkDetect() {
        val detectLink = !pref.preferences.getBoolean("isLinkDetect", true)
        val editor = pref.preferences.edit()
        editor.putBoolean("isLinkDetect", detectLink)
        editor.apply()

        // apply writes to disk asynchronously but updates the in-memory preferences at once, so
        // this read and the one below already see the new value.
        binding.darkModeSwitch.setChecked(pref.preferences.getBoolean("isLinkDetect", true))

        // Event names are "detect_linkOn" or "detect_linkOff", depending on the value after the
        // toggle.
        AnalyticsLogger.logEvent(
            "detect_link" + (if (pref.preferences.getBoolean("isLinkDetect", true)) "On" else "Off")
        )
    }

    /**
     * Returns RESULT_OK to whatever started the host activity, then finishes it. "recreate" is
     * always true, and "isForTheme" is added only when requested.
     */
    fun finishWithResult(isForTheme: Boolean) {
        val intent = Intent()
        intent.putExtra("recreate", true)
        if (isForTheme) {
            intent.putExtra("isForTheme", true)
        }
        hostActivity.setResult(Activity.RESULT_OK, intent)
        hostActivity.finish()
    }
}
