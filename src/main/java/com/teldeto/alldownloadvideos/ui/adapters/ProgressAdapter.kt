/*
 * Shows in-progress downloads in a RecyclerView, with list changes diffed by ProgressDiffer. Each
 * row shows the file name, a progress bar and a percent label, both built from the progress
 * fraction times 100. A subtitle and an optional icon are picked by the status ordinal. Each view
 * holder wires its row, avatar and icon clicks once, passing itself and this adapter to the
 * listener classes.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager.InProgressVideoUi
import com.teldeto.alldownloadvideos.ui.activities.web_views.WebViewActionClickListener
import com.teldeto.alldownloadvideos.ui.activities.web_views.WebViewItemClickListener
import com.teldeto.alldownloadvideos.ui.fragments.QueueFragment
import com.teldeto.alldownloadvideos.utils.AppState.hideView
import app.binding.ProgressItemBinding
import app.handlers.ViewClickListener
import kotlin.NoWhenBranchMatchedException
import java.util.Locale
import javax.inject.Inject

/**
 * Content changes only through submitList, either directly or through savedProgressList;
 * clickListener is left for the owning screen to set.
 */
class ProgressAdapter @Inject constructor(
    val activity: Activity
) : ListAdapter<InProgressVideoUi, ProgressAdapter.ProgressViewHolder>(ProgressDiffer.DIFF_CALLBACK) {
    var clickListener: QueueFragment.FragmentHolder? = null

    // The queue screen hands every progress snapshot here, also before the list is attached.
    var savedProgressList: List<InProgressVideoUi>
        get() = currentList
        set(value) = submitList(value)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        val video = getItem(position)
        val binding = holder.binding
        val duration = binding.durationText
        val imageView = binding.imageView
        duration.text = video.fileName
        // Progress is a fraction truncated by toInt, so 0.456 becomes 45 and 0.999 becomes 99.
        binding.progressBar.progress = (video.progress * 100).toInt()
        // The label puts a space before the sign, so 0.456 reads "45 %".
        binding.titleText.text =
            String.format(
                Locale.getDefault(),
                "%s %s",
                (video.progress * 100).toInt().toString(),
                "%"
            )
        // the status is matched by its position in the enum
        val subtitle = when (video.status.ordinal) {
            // Ordinals 0 and 5 leave the icon untouched, so a recycled row keeps the icon and
            // visibility of whatever it showed before.
            0 -> "Waiting"

            // Ordinal 1 shows the error icon with an empty subtitle; ordinal 4 shows the play icon
            // instead.
            1 -> {
                imageView.setImageResource(R.drawable.error_two)
                imageView.visibility = View.VISIBLE
                ""
            }

            2 -> {
                hideView(imageView)
                "Waiting For Internet"
            }

            3 -> {
                hideView(imageView)
                "Failed To Download"
            }

            4 -> {
                imageView.setImageResource(R.drawable.play)
                imageView.visibility = View.VISIBLE
                "Resume To Download"
            }

            5 -> {
                ""
            }

            else -> throw NoWhenBranchMatchedException()
        }
        binding.subtitleText.text = subtitle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        val binding = ProgressItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProgressViewHolder(binding)
    }

    inner class ProgressViewHolder(val binding: ProgressItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        init {
            // These listeners are set once when the holder is created, not on every bind; the
            // avatar and icon listeners both receive 1 along with the holder and adapter.
            itemView.setOnClickListener(ViewClickListener(this, this@ProgressAdapter))
            binding.avatarImage.setOnClickListener(
                WebViewItemClickListener(
                    1,
                    this,
                    this@ProgressAdapter
                )
            )
            binding.imageView.setOnClickListener(
                WebViewActionClickListener(
                    1,
                    this,
                    this@ProgressAdapter
                )
            )
        }

    }
}
