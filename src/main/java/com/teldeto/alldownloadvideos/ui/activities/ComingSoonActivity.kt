/*
 * Shows a grid of supported sources and a grid of coming-soon entries, or only the coming-soon
 * grid, depending on the launch extras, then loads a native ad and wires the back button. The
 * "isFromHome" extra chooses the layout: true fills both three-column recyclers from listProvider,
 * while false retitles the screen, hides tv2 and reuses embeddedRecycler for the coming-soon
 * entries. The ad fields inherited from BaseAdActivity are assigned before loadAd() is called, so
 * that call sees this screen's settings.
 */
package com.teldeto.alldownloadvideos.ui.activities

import ab.setVisible
import ad.BaseAdActivity
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import cd.ComingSoonAdapter
import com.teldeto.alldownloadvideos.R
import fd.ListItem
import yc.AdConfig
import zc.ActivityComingSoonBinding

class ComingSoonActivity : BaseAdActivity() {

    lateinit var binding: ActivityComingSoonBinding
    /**
     * Both adapters are created in onCreate, but comingSoonAdapter is attached to a view only on
     * the isFromHome path.
     */
    lateinit var embededAdapter: ComingSoonAdapter
    lateinit var comingSoonAdapter: ComingSoonAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComingSoonBinding.inflate(layoutInflater)
        embededAdapter = ComingSoonAdapter()
        comingSoonAdapter = ComingSoonAdapter()
        setContentView(binding.root)
        // With no extras neither recycler gets a layout manager or adapter, so both lists stay
        // empty, while the ad and back button are still set up below.
        intent.extras?.let { extra->

            if (extra.getBoolean("isFromHome",false)){
                binding.embeddedRecycler.layoutManager = GridLayoutManager(activityContext, 3)
                binding.embeddedRecycler.adapter = embededAdapter

                val provider = listProvider
                // Entries are appended only while provider.items is empty, so the twelve sources
                // are not added a second time when the same list already holds them.
                if (provider.items.size == 0) {
                    provider.items.add(ListItem(R.drawable.ic_titok, provider.activity.getString(R.string.tik_tok)))
                    provider.items.add(ListItem(R.drawable.ic_facebook, provider.activity.getString(R.string.facebook)))
                    provider.items.add(ListItem(R.drawable.ic_gags, provider.activity.getString(R.string._9Gag)))
                    provider.items.add(ListItem(R.drawable.ic_vimo, provider.activity.getString(R.string.vimeo)))
                    provider.items.add(ListItem(R.drawable.ic_imdb, provider.activity.getString(R.string.Imdb)))
                    provider.items.add(ListItem(R.drawable.ic_twitter, provider.activity.getString(R.string.Twitter)))
                    provider.items.add(ListItem(R.drawable.ic_pintrest, provider.activity.getString(R.string.Pinterest)))
                    provider.items.add(ListItem(R.drawable.ic_chingari, provider.activity.getString(R.string.chingari)))
                    provider.items.add(ListItem(R.drawable.ic_ted, provider.activity.getString(R.string.TedTalk)))
                    provider.items.add(ListItem(R.drawable.ic_likee, provider.activity.getString(R.string.Likee)))
                    provider.items.add(ListItem(R.drawable.ic_snack, provider.activity.getString(R.string.snack_video)))
                    provider.items.add(ListItem(R.drawable.ic_fb_reels, provider.activity.getString(R.string.fb_reels)))
                }
                embededAdapter.submitList(provider.items)

                binding.comingSoonRecycler.layoutManager = GridLayoutManager(activityContext, 3)
                binding.comingSoonRecycler.adapter = comingSoonAdapter
                comingSoonAdapter.submitList(provider.comingSoonItems())
            }

            else{
                // Outside the home flow the screen is relabelled and its second caption hidden,
                // since only one list is shown.
                binding.title.text = getString(R.string.coming_soon)
                binding.tv2.setVisible(false)

                binding.embeddedRecycler.layoutManager = GridLayoutManager(activityContext, 3)
                binding.embeddedRecycler.adapter = embededAdapter
                val provider = listProvider
                embededAdapter.submitList(provider.comingSoonItems())
            }
        }
        // Native ad settings read by loadAd()
        nativeAdEnabled = AdConfig.NATIVE_COMING_SOON_ENABLE
        nativeAdContainer = binding.adFrame
        showNativeShimmer = true
        isSmallNative = false
        reloadNativeAd = true
        loadAd()

        binding.backButton.setOnClickListener {
            finish()
        }
    }
}
