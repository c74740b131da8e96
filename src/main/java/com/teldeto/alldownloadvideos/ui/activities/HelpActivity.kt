/*
 * Runs a three-page onboarding pager and sends the user onward when onboarding ends. Each page
 * sets its own header text, dot indicators and button labels. onCreate reads the launch flags from
 * the intent extras and sets the header and avatar visibility. It then installs the pager adapter
 * and page listener inside a post. PageChangeListener writes the activity's currentPage and
 * firstPageSeen fields and reads fromMain and fromMusicHelp, so those flags are set before the
 * listener is attached. The music-help flag decides both the exit path in updateContent and which
 * fragment type each page shows.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ads.AdConfig
import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity
import com.teldeto.alldownloadvideos.data.parsing.sheet.NavigationClickListener
import com.teldeto.alldownloadvideos.downloadManager.ClickHandler
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.ui.fragments.PagerPageFragment
import com.teldeto.alldownloadvideos.ui.fragments.PagerPlaceholderFragment
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.setVisibleOrGone
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ViewPagerScreenBinding
import ads.nativead.AdSize2

@AndroidEntryPoint
class HelpActivity : Hilt_HelpActivity() {


    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later
     * reference reuses that same binding.
     */
    private val binding: ViewPagerScreenBinding by lazy {
        ViewPagerScreenBinding.inflate(layoutInflater)
    }
    /**
     * From the music-help flow the screen just closes back to its caller; any other entry finishes
     * onboarding through launchMain.
     */
    override fun updateContent() {
        if (fromMusicHelp) {
            finish()
        } else {
            launchMain()
        }
    }
    /**
     * Marks onboarding done, then opens MainActivity for purchased users or PurchaseActivity
     * otherwise, flagged as coming from onboarding. The final finish removes this screen so back
     * navigation does not return to it.
     */
    fun launchMain() {
        AnalyticsLogger.logEvent("request_main")
        // apply writes the isHelpDone flag to disk in the background, so the next screen can start
        // before the write lands; reads of the same preferences in memory already see true.
        val editor = pref.preferences.edit()
        editor.putBoolean("isHelpDone", true)
        editor.apply()
        Log.d("abcd", "launchMain: ....... " + pref.isAppPurchased())
        if (pref.isAppPurchased()) {
            startActivity(
                Intent(
                    activityContext,
                    MainActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    activityContext,
                    PurchaseActivity::class.java
                )
                    .putExtra("isFromOnBoarding", true)
            )

        }
        finish()
    }
    var fromMain = false
    /**
     * Last page whose button state was applied. It starts at NO_STATE (0), so a first selection of
     * page 0 leaves the buttons as the layout defines them, because the change check in
     * onPageSelected finds no difference.
     */
    private var currentPage = NO_STATE
    private var firstPageSeen = false
    private var fromSplash = false
    var fromMusicHelp = false
    var fromLanguage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen-one event is logged here before super.onCreate, and again by the page
        // listener whenever page 0 is selected.
        AnalyticsLogger.logEvent("on_board_screen1_appear")
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        Log.d("abcd", "HelperActivity: ....." + pref.isAppPurchased())

        MediaUtils.applyDefaultLayer(binding.root)

        // The onboarding native ad loads only when this config switch is on; its state callback
        // ignores every change.
        if (AdConfig.enableBannerClick) {
            loadInto(
                key = "NATIVE_KEY_ONBOARDING",
                showAd = true,
                container = binding.container,
                adSize = AdSize2.NATIVE_MEDIUM,
                adTag = "onBoarding_screen",
                onStateChanged = {},
                )
        }



        // Without extras all four flags stay false, which takes the else branches below.
        intent?.extras?.let {
            fromMusicHelp = it.getBoolean("isFromMusicHelp", false)
            fromMain = it.getBoolean("isFromMain", false)
            fromLanguage = it.getBoolean("isFromLanguage", false)
            fromSplash = it.getBoolean("fromSplash", false)

        }

        when {
            // The first matching flag wins. With both isFromMusicHelp and isFromLanguage set, the
            // avatar shows; with neither set, it shows only when launched from main.
            fromMusicHelp -> binding.avatarImage.setVisibleOrGone(true)
            fromLanguage -> binding.avatarImage.setVisibleOrGone(false)
            else -> binding.avatarImage.setVisibleOrGone(fromMain)
        }

        // Outside music help the header is forced visible with generic texts, which the page
        // listener then replaces per page.
        if (!fromMusicHelp) {
            binding.subtitleText.setVisibleOrGone(true)
            binding.titleText.setVisibleOrGone(true)

            binding.subtitleText.text = getString(R.string.u_get_more_from_it)
            binding.titleText.text = getString(R.string.save_and_enjoy)
        }
        // Deferred with post, so the adapter and callback attach after this onCreate pass returns,
        // when the launch flags above are already set.
        binding.pager.post {
            binding.pager.adapter = HelpPagerAdapter(this, fromMain)
            binding.pager.registerOnPageChangeCallback(PageChangeListener(this, binding))

        }

        binding.avatarImage.setOnClickListener(ActionClickListener(this, 2))

        binding.secondaryButton.setOnClickListener(
            NavigationClickListener(
                binding, 3
            )
        )

        binding.primaryButton.setOnClickListener(
            ClickHandler(
                1, binding, this
            )
        )
    }

    /**
     * Nested rather than inner, so it receives the activity explicitly and writes its private
     * fields directly.
     */
    class PageChangeListener(
        private val activity: HelpActivity,
        private val binding: ViewPagerScreenBinding
    ) : ViewPager2.OnPageChangeCallback() {

        /**
         * Positions 0 to 2 each log that page's appearance event, set its header texts and light
         * exactly one of the three dots. Any other position skips this block and reaches only the
         * button check below.
         */
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    // firstPageSeen is recorded only when not launched from main.
                    if (!activity.fromMain) {
                        if (!activity.firstPageSeen) {
                            activity.firstPageSeen = true

                        }
                    }
                    AnalyticsLogger.logEvent("on_board_screen1_appear")
                    // In the music-help flow the header stays untouched; only the dots change.
                    if (!activity.fromMusicHelp) {
                        binding.subtitleText.setVisibleOrGone(true)
                        binding.titleText.setVisibleOrGone(true)

                        binding.subtitleText.text = activity.getString(R.string.onboarding_subtitle_first)
                        binding.titleText.text = activity.getString(R.string.onboarding_title_first)
                    }
                    binding.imageLeft.setImageResource(R.drawable.dot_active)
                    binding.imageRight.setImageResource(R.drawable.dot_in_active)
                    binding.iconImage.setImageResource(R.drawable.dot_in_active)
                }

                1 -> {
                    AnalyticsLogger.logEvent("on_board_screen2_appear")
                    if (!activity.fromMusicHelp) {
                        binding.subtitleText.setVisibleOrGone(true)
                        binding.titleText.setVisibleOrGone(true)

                        binding.subtitleText.text = activity.getString(R.string.onboarding_subtitle_second)
                        binding.titleText.text = activity.getString(R.string.download_music_videos)
                    }
                    binding.imageLeft.setImageResource(R.drawable.dot_in_active)
                    binding.imageRight.setImageResource(R.drawable.dot_active)
                    binding.iconImage.setImageResource(R.drawable.dot_in_active)
                }

                2 -> {
                    AnalyticsLogger.logEvent("on_board_screen3_appear")
                    if (!activity.fromMusicHelp) {
                        binding.subtitleText.setVisibleOrGone(true)
                        binding.titleText.setVisibleOrGone(true)

                        binding.subtitleText.text = activity.getString(R.string.onboarding_subtitle_third)
                        binding.titleText.text = activity.getString(R.string.download_for_offline)
                    }
                    binding.imageLeft.setImageResource(R.drawable.dot_in_active)
                    binding.imageRight.setImageResource(R.drawable.dot_in_active)
                    binding.iconImage.setImageResource(R.drawable.dot_active)
                }
            }

            // Button labels change only when the page really changes. On the last page (2) the
            // secondary button becomes INVISIBLE, keeping its space so the layout does not shift,
            // and the primary button reads start downloading; on earlier pages it reads next.
            if (activity.currentPage != position) {
                activity.currentPage = position

                if (!activity.fromMusicHelp) {
                    if (position == 2) {

                        binding.secondaryButton.visibility = View.INVISIBLE
                        binding.primaryButton.text = activity.getString(R.string.start_downloading)

                    } else {

                        binding.secondaryButton.setVisibleOrGone(true)
                        binding.primaryButton.text = activity.getString(R.string.next)
                    }
                } else {

                    if (position == 2) {
                        binding.secondaryButton.visibility = View.INVISIBLE
                        binding.primaryButton.text = activity.getString(R.string.start_downloading)
                    } else {
                        binding.secondaryButton.setVisibleOrGone(true)
                        binding.primaryButton.text = activity.getString(R.string.next)
                    }

                }
            }
        }
    }


    /**
     * Inner so createFragment can read the activity's fromMusicHelp, while fromMain is the value
     * passed at construction. Fragment state is tied to the activity's fragment manager and
     * lifecycle.
     */
    inner class HelpPagerAdapter(activity: FragmentActivity, val fromMain: Boolean) :
        FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

        override fun getItemCount(): Int {
            // Three pages in either flow.
            return if (fromMusicHelp) 3 else 3
        }

        /**
         * Music-help pages get PagerPageFragment with only their position. The onboarding flow
         * gets PagerPlaceholderFragment with the position and the from-main flag; for example,
         * position 1 from main yields pager_pos 1 and isFromMain true.
         */
        override fun createFragment(position: Int): Fragment {
            return if (fromMusicHelp) {
                PagerPageFragment().apply {
                    arguments = Bundle().apply {
                        putInt("pager_pos", position)
                    }
                }
            } else {
                PagerPlaceholderFragment().apply {
                    arguments = Bundle().apply {
                        putInt("pager_pos", position)
                        putBoolean("isFromMain", fromMain)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Zero, used as the starting value of currentPage.
         */
        const val NO_STATE = 0
    }
}
