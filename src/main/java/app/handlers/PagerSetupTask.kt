package app.handlers

import androidx.fragment.app.FragmentManager
import app.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.fragments.WhatsAppStatusFragment

/**
 * Builds the status pager of [fragment]: its three pages (videos, images, audio, the order of
 * WhatsAppStatusFragment.TabPagerAdapter) with their tabs; [offscreenLimit] pages are kept beside
 * the shown one.
 */
class PagerSetupTask(
    val binding: TabPagerBinding,
    val fragment: WhatsAppStatusFragment,
    val fragmentManager: FragmentManager,
    val offscreenLimit: Int
) : Runnable {

    override fun run() {
        with(binding) {
            viewPager.offscreenPageLimit = offscreenLimit
            viewPager.adapter = fragment.TabPagerAdapter(fragmentManager)
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = fragment.getString(
                    when (position) {
                        0 -> R.string.videos
                        1 -> R.string.images
                        else -> R.string.audio
                    }
                )
            }.attach()
        }
    }
}
