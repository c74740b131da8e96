/*
 * Keeps the four-step how-to screen in step with its pager. For each selected page it logs an
 * analytics event, sets the step number and its instruction text, and marks exactly one of the
 * four bullet icons as active. It also writes the position back into the activity's currentPage
 * and, on a real page change, swaps the bottom buttons for the last step. A position outside 0 to
 * 3 changes no texts or bullets and only goes through the button logic.
 */
package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.AppState
import app.binding.MainScreenBinding2

class PageChangeListener(
    private val binding: MainScreenBinding2,
    private val activity: TutorialSettingsActivity
) :
    ViewPager2.OnPageChangeCallback() {
    /**
     * Each branch sets all four bullets, not just the new one, so no earlier active bullet is left
     * behind whatever page the pager came from.
     */
    override fun onPageSelected(position: Int) {
        val s = binding
        when (position) {
            0 -> {
                AnalyticsLogger.logEvent("howto_download_screen_1")
                s.titleText.text = "1"
                s.subtitleText.text =activity.getString(R.string.s_copy_url_from_browser)
                s.iconOne.setImageResource(R.drawable.bullet_empty_active)
                s.iconTwo.setImageResource(R.drawable.bullet_empty)
                s.iconThree.setImageResource(R.drawable.bullet_empty)
                s.iconFour.setImageResource(R.drawable.bullet_empty)
            }

            1 -> {
                AnalyticsLogger.logEvent("howto_download_screen_2")
                s.titleText.text="2"
                s.subtitleText.text = activity.getString(R.string.s_locate_paste_menu_search_bar)
                s.iconOne.setImageResource(R.drawable.bullet_empty)
                s.iconTwo.setImageResource(R.drawable.bullet_empty_active)
                s.iconThree.setImageResource(R.drawable.bullet_empty)
                s.iconFour.setImageResource(R.drawable.bullet_empty)
            }

            2 -> {
                AnalyticsLogger.logEvent("howto_download_screen_3")
                s.titleText.text="3"
                s.subtitleText.text = activity.getString(R.string.s_select_resolution_quality_to_start_download)
                s.iconOne.setImageResource(R.drawable.bullet_empty)
                s.iconTwo.setImageResource(R.drawable.bullet_empty)
                s.iconThree.setImageResource(R.drawable.bullet_empty_active)
                s.iconFour.setImageResource(R.drawable.bullet_empty)
            }

            3 -> {
                AnalyticsLogger.logEvent("howto_download_screen_4")
                s.titleText.text="4"
                s.subtitleText.text = activity.getString(R.string.s_download_and_share_videos)
                s.iconOne.setImageResource(R.drawable.bullet_empty)
                s.iconTwo.setImageResource(R.drawable.bullet_empty)
                s.iconThree.setImageResource(R.drawable.bullet_empty)
                s.iconFour.setImageResource(R.drawable.bullet_empty_active)
            }
        }
        // The buttons change only when the page really changes. Because currentPage starts at 0, a
        // first selection of page 0 leaves them as laid out. Example: moving from 2 to 3 hides
        // actionButton and relabels firstButton with the letsdownload text. INVISIBLE keeps its
        // space, so the row does not shift. Moving back from 3 to 2 shows actionButton again and
        // restores the next label.
        if (activity.currentPage != position) {
            activity.currentPage = position
            if (position == 3) {
                s.actionButton.visibility= View.INVISIBLE
                s.firstButton.text = activity.getString(R.string.letsdownload)
            }else{
                AppState.setVisibleOrGone(s.actionButton, true)
                s.firstButton.text= activity.getString(R.string.s_next)
            }
        }
    }
}
