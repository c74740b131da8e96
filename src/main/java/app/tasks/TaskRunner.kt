/*
 * Runs one deferred action chosen by taskType. Type 1 fills the home fragment's adapter with
 * default platform entries and attaches it to the recycler list in a four-column grid. Type 4
 * passes a map to FilePreferences.a. Any other type does nothing.
 */
package app.tasks

import app.binding.MainScreenBinding
import com.teldeto.alldownloadvideos.R
import androidx.recyclerview.widget.GridLayoutManager
import com.teldeto.alldownloadvideos.ui.fragments.HomeClickListener
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import com.teldeto.alldownloadvideos.utils.TrendModel
import com.vungle.ads.internal.persistence.FilePreferences

/**
 * Runs one of several small deferred actions, selected by [taskType], on [primary] and
 * [secondary].
 */
class TaskRunner(
    @JvmField val taskType: Int,
    @JvmField val primary: Any,
    @JvmField val secondary: Any
) : Runnable {

    override fun run() {
        // primary and secondary are cast without checks, so they must match the types each branch
        // expects or run throws ClassCastException.
        when (taskType) {
            1 -> {
                val homeFragment = primary as HomeFragment
                val homeScreenBinding = secondary as MainScreenBinding

                with(homeFragment) {
                    this.apply {
                        // hostActivity supplies the strings for the labels and is also the context
                        // for the grid layout manager.
                        this@apply.hostActivity.let { res ->
                            this@apply.adapter.items.run {
                                // Filling only an empty list keeps a second run from adding the
                                // eight entries twice.
                                if (isEmpty()) {
                                    // Each entry has a label, an icon and a fixed tag string.
                                    add(TrendModel(res.getString(R.string.text_fb), R.drawable.facebook, "FB"))
                                    add(TrendModel(res.getString(R.string.text_insta), R.drawable.instagram, "Instagram"))
                                    add(TrendModel(res.getString(R.string.text_twitter), R.drawable.twitter, "Twitter"))
                                    add(TrendModel(res.getString(R.string.text_pinterest), R.drawable.pinterest, "Pinterest"))
                                    add(TrendModel(res.getString(R.string.text_whatsapp), R.drawable.whatsapp, "WHATS_APP"))
                                    add(TrendModel(res.getString(R.string.text_imdb), R.drawable.imdb2, "Imdb"))
                                    add(TrendModel(res.getString(R.string.tiktok), R.drawable.tiktok_art, "TIKTOK"))
                                    add(TrendModel(res.getString(R.string.text_dailymotion), R.drawable.dailymotion, "Daily_Motion"))
                                }
                                // The same list is assigned back to the adapter together with a
                                // click listener built from the fragment.
                                this@with.adapter.apply {
                                    items = this@run
                                    listener = HomeClickListener(this@with)
                                }
                                homeScreenBinding.recyclerList.apply {
                                    // With four columns, the eight default entries fill two rows.
                                    layoutManager = GridLayoutManager(
                                        hostActivity,
                                        4
                                    )
                                    // The adapter is attached after the layout manager is set.
                                    adapter = this@with.adapter
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                val filePreferences = primary as FilePreferences
                @Suppress("UNCHECKED_CAST")
                val map = secondary as HashMap<String, Any>
                FilePreferences.a(filePreferences, map)
            }
        }
    }
}
