package app.handlers

import androidx.fragment.app.FragmentManager
import app.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.fragments.WhatsAppStatusFragment

/**
 * Posted by [WhatsAppStatusFragment.setupPager]: fills the status pager with the fragment's three
 * pages (videos, images, audio, in the order TabPagerAdapter builds them) and ties the tabs to it.
 * [kind] is the dispatcher code the fragment posts this task under (1 = status pager).
 */
class PagerSetupTask(
    private val binding: TabPagerBinding,
    private val fragment: WhatsAppStatusFragment,
    private val fragmentManager: FragmentManager,
    private val kind: Int
) : Runnable {

    override fun run() {
        binding.viewPager.adapter = fragment.TabPagerAdapter(fragmentManager)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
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
