/*
 * Shows the selectable language list with a live search filter and a native ad, stores the chosen
 * locale code in preferences, and decides where to go next. The isFromSplash extra splits the
 * behaviour. From splash, applying the choice leads to onboarding on a first session or to the
 * main screen otherwise. From any other caller, the activity returns RESULT_OK with a recreate
 * extra and closes. The search watcher reads the activity's adapter and full language list, so
 * both must be initialised in onCreate before typing starts.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import ads.AdConfig
import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity
import com.teldeto.alldownloadvideos.ui.adapters.LanguageAdapter
import com.teldeto.alldownloadvideos.utils.LanguageSelectionModel
import com.teldeto.alldownloadvideos.utils.LanguageUtils
import com.teldeto.alldownloadvideos.utils.MediaUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RecyclerSearchBinding
import ads.nativead.AdSize2

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity() {

    @Inject
    lateinit var shakeAnim: Animation

    private val binding: RecyclerSearchBinding by lazy {
        RecyclerSearchBinding.inflate(layoutInflater)
    }

    private var launchedFromSplash = false

    /**
     * From splash, a first session (a missing isFirstSession counts as first) opens HelpActivity
     * marked as coming from language, with NEW_TASK and CLEAR_TOP; later sessions go straight to
     * MainActivity. Any other caller just gets this screen closed.
     */
    override fun updateContent() {
        if (launchedFromSplash) {
            if (pref.preferences.getBoolean("isFirstSession", true)) {
                AnalyticsLogger.logEvent("request_main")
                startActivity(
                    Intent(activityContext, HelpActivity::class.java)
                        .putExtra("isFromLanguage", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                finish()
            } else {
                startActivity(Intent(activityContext, MainActivity::class.java))
                finish()
            }
        } else {
            finish()
        }
    }

    private lateinit var languageAdapter: LanguageAdapter
    private lateinit var localeLanguagesList: ArrayList<LanguageSelectionModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val view = binding.root
        MediaUtils.applyDefaultLayer(view)

        intent?.extras?.let {
            launchedFromSplash = it.getBoolean("isFromSplash", false)
        }

        // The ad is requested on every create; showAd follows the native config switch.
        loadInto(
            key = "NATIVE_KEY_LANGUAGE",
            showAd = AdConfig.enableNativeClick,
            container = binding.containerLayout,
            adSize = AdSize2.NATIVE_LARGE,
            adTag = "language_screen",

        )
        AnalyticsLogger.logEvent("language_scr_launch")
        binding.apply {
            // imageSearch appears only for callers other than splash, where its click path through
            // updateContent just finishes the activity.
            if (launchedFromSplash) {
                imageSearch.setVisibility(View.GONE)
            } else {
                imageSearch.setVisibility(View.VISIBLE)
            }

            imageEnd.startAnimation(shakeAnim)

            // Tapping the content layout confirms the current selection.
            contentLayout.setOnClickListener {
                saveLocale()
            }
        }

        // The full list is kept for filtering, while the adapter receives the result of
        // copyLanguageList.
        localeLanguagesList = LanguageUtils.languages
        languageAdapter = LanguageAdapter(activityContext, pref, {})
        binding.recyclerList.apply {
            layoutManager = GridLayoutManager(activityContext, 1)
            adapter = languageAdapter
            languageAdapter.submitList(MediaUtils.copyLanguageList(localeLanguagesList))
        }

        binding.searchInput.addTextChangedListener(LanguageSearchWatcher(binding, this))

        // Clears the search query; the text watcher then resets the list
        binding.imageStart.setOnClickListener {
            binding.searchInput.setText("")
        }

        binding.imageSearch.setOnClickListener {
            updateContent()
        }
    }

    class LanguageSearchWatcher(
        private val binding: RecyclerSearchBinding,
        private val activity: LanguageActivity
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Both branches filter with the trimmed query against the activity's full list, not the
         * adapter's current one. They differ only in the clear icon, which shows once the trimmed
         * text has at least one character; for example, three spaces trim to empty, so the icon
         * stays gone.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (binding.searchInput.text.toString().trim().length > NO_STATE) {
                binding.imageStart.visibility = View.VISIBLE
                activity.languageAdapter.filterLanguages(
                    binding.searchInput.text.toString().trim(),
                    activity.localeLanguagesList
                )
            } else {
                binding.imageStart.visibility = View.GONE
                activity.languageAdapter.filterLanguages(
                    binding.searchInput.text.toString().trim(),
                    activity.localeLanguagesList
                )
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Saves the adapter's selected code, then looks it up again in the adapter's current list by
     * shortForm to log a per-language event. If no entry matches, nothing is logged.
     */
    fun saveLocale() {
        val selectedCode =
            languageAdapter.selectedLanguageCode
        val editor = pref.preferences.edit()
        editor.putString("localeLanguageCode", selectedCode)
        editor.apply()
        val selectedItemPosition = languageAdapter
            .currentList.indexOfFirst {
                it.shortForm == (pref.preferences.getString("localeLanguageCode", "") ?: "")
            }
        if (selectedItemPosition != -1) {
            AnalyticsLogger.logEvent(
                "${languageAdapter.currentList[selectedItemPosition].langName}_done"
            )
        }
        if (launchedFromSplash) {
            AnalyticsLogger.logEvent("language_apply_btn_clck")
            updateContent()
        } else {
            // setResult comes before updateContent, whose finish call ends the activity and
            // delivers this result with the recreate flag to the caller.
            val intent = Intent()
            intent.putExtra("recreate", true)
            setResult(Activity.RESULT_OK, intent)
            updateContent()
            AnalyticsLogger.logEvent("setting_language_continue")
        }
    }

    companion object {
        /**
         * Zero, used as the query-length threshold in the search watcher.
         */
        const val NO_STATE = 0
    }
}
