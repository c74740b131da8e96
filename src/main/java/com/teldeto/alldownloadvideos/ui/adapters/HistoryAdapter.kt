/*
 * Shows browsing history in a RecyclerView with three row kinds: header rows, plain history rows,
 * and site cards used when the list was opened for most visited sites. The screen passes the
 * entries and the mode through setHistoryList. getItemViewType then picks the kind that
 * onCreateViewHolder inflates and onBindViewHolder fills. Row clicks go to listener classes that
 * read rows back through getItem. Choosing an entry ends in returnHistoryItem, which calls the
 * screen's historyListener and then sets the activity result.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import com.teldeto.alldownloadvideos.data.parsing.sheet.DialogClickListener
import com.teldeto.alldownloadvideos.ui.activities.BrowserHistoryActivity
import com.teldeto.alldownloadvideos.data.db.history.HistoryViewModel
import com.teldeto.alldownloadvideos.ui.activities.DispatchClickListener
import com.teldeto.alldownloadvideos.ui.activities.MediaItemClickListener
import com.teldeto.alldownloadvideos.utils.ClipboardHelper
import com.teldeto.alldownloadvideos.utils.DialogHelper
import app.binding.ItemCardBinding2
import app.binding.TwoImageTextBinding
import app.binding.TwoTextBinding
import javax.inject.Inject
import javax.inject.Named

class HistoryAdapter @Inject constructor(
    val context: Activity,
    val requestManager: RequestManager,
    @Named val requestOptions: RequestOptions,
    val copyController: ClipboardHelper,
    val dialogUtil: DialogHelper
) : ListAdapter<HistoryTable, RecyclerView.ViewHolder>(HistoryDiffer.DIFF_CALLBACK) {

    // Set by the history screen; the activity's lambda gets (historyId, url).
    var historyListener: ((Long, String?) -> Unit)? = null

    // What deletes single entries for SwitchLambda3's "delete" action: the history screen's view model, once the
    // screen has set its listener.
    val browserHistoryListener: HistoryViewModel?
        get() = if (historyListener != null) (context as? BrowserHistoryActivity)?.viewModel else null

    /**
     * Instance form of the companion returnHistoryItem, passing this adapter.
     */
    fun returnHistoryItem(itemId: Long) = returnHistoryItem(this, itemId)

    // Entries show as site cards (type 2) when the screen was opened for the most visited sites.
    private var fromMostVisited = false

    /**
     * The mode is stored before submitList because the rows diffed and bound afterwards read
     * fromMostVisited to pick their view type.
     */
    fun setHistoryList(list: List<HistoryTable>, fromMostVisited: Boolean) {
        this.fromMostVisited = fromMostVisited
        submitList(list)
    }

    // Read by the row click listeners, which live outside this class.
    public override fun getItem(position: Int): HistoryTable = super.getItem(position)

    /**
     * An entry whose url is exactly "###" is a header (3) in either mode, because that test runs
     * first. Example: url "###" with fromMostVisited true still gives 3. Other entries are site
     * cards (2) in most-visited mode and plain rows (1) otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).url == "###") {
            3
        } else if (fromMostVisited) {
            2
        } else {
            1
        }
    }

    /**
     * Each branch's cast holds only because onCreateViewHolder built the holder for that same
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        when (viewType) {

            1 -> {
                val binding = (holder as HistoryItemViewHolder).binding
                val currentItem = getItem(position)

                binding.labelOne.text = currentItem.host
                binding.labelTwo.text = currentItem.url
                try {
                    // The favicon is requested from the host's root over https. Exceptions and
                    // out-of-memory errors raised while setting up the request are swallowed, so
                    // the row still shows its text.
                    requestManager.`as`(Drawable::class.java).load("https://${currentItem.host}/favicon.ico").apply(requestOptions).into(binding.imageOne)
                } catch (e: Exception) {

                } catch (e: OutOfMemoryError) {

                }
            }

            3 -> {
                val binding = (holder as HistoryHeaderViewHolder).binding
                val currentItem = getItem(position)
                binding.secondaryText.text = currentItem.host
            }

            else -> {
                // Reached for type 2, the site card, which labels the entry with its url rather
                // than its host.
                val binding = (holder as HistorySiteViewHolder).binding
                val currentItem = getItem(position)

                try {
                    requestManager.`as`(Drawable::class.java).load("https://${currentItem.host}/favicon.ico").apply(requestOptions).into(binding.photoImage)
                } catch (e: Exception) {

                } catch (e: OutOfMemoryError) {

                }

                binding.labelText.text = currentItem.url
            }
        }
    }

    /**
     * Any type other than 1 or 2 gets the header layout, so type 3 arrives through the else
     * branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_text_three, parent, false)
                val binding = TwoImageTextBinding.bind(view)
                return HistoryItemViewHolder(binding)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_module_one, parent, false)
                val binding = ItemCardBinding2.bind(view)
                return HistorySiteViewHolder(binding)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_text_two, parent, false)
                val binding = TwoTextBinding.bind(view)
                return HistoryHeaderViewHolder(binding)
            }
        }
    }

    inner class HistoryHeaderViewHolder(val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.primaryText)

    inner class HistoryItemViewHolder(val binding: TwoImageTextBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        /**
         * Listeners are attached once, when the holder is created, and receive the holder and
         * adapter rather than an item, since the holder is reused for other rows.
         */
        init {
            binding.imageTwo.setOnClickListener(
                DialogClickListener(3, this, this@HistoryAdapter))

            binding.rootView.setOnClickListener(
                DispatchClickListener(
                    1, this, this@HistoryAdapter))
        }

    }

    inner class HistorySiteViewHolder(val binding: ItemCardBinding2) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        init {
            binding.iconView.setOnClickListener(
                MediaItemClickListener(1, this, this@HistoryAdapter))

            binding.rootLayout.setOnClickListener(
                HistoryItemClickListener(this, this@HistoryAdapter))
        }
    }

    companion object {
        // Hands the chosen history entry back to the screen that opened the history list
        @JvmStatic
        fun returnHistoryItem(adapter: HistoryAdapter, itemId: Long) {
            // Every exception is dropped silently, so the caller gets no sign that the entry was
            // not returned.
            try {
                // Only once the history screen has set its listener.
                if (adapter.historyListener != null) {
                    // The url is looked up by id in the currently shown list; if no row has that
                    // id, the listener receives null.
                    adapter.historyListener!!.invoke(itemId, adapter.currentList.firstOrNull { it.id == itemId }?.url)
                    // If the adapter's activity is another type, the resulting ClassCastException
                    // is caught below and the screen stays open.
                    val activity = adapter.context as BrowserHistoryActivity
                    // A finishing activity gets no result. Otherwise it returns -1, the platform's
                    // RESULT_OK value, with the id and a from-history flag as extras.
                    if (!activity.isFinishing) {
                        val intent = Intent()
                        intent.putExtra("itemId", itemId)
                        intent.putExtra("isFromHistory", true)
                        activity.setResult(-1, intent)
                        activity.trackBackPress(false)
                        return
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
