/*
 * Shows a list of MoreOptionModel entries as rows of an icon and a label in a RecyclerView.
 * onCreateViewHolder inflates the row layout, looks up the icon and label children, and wraps them
 * in an IconLabelBinding held by IconTextViewHolder. onBindViewHolder then fills that binding from
 * the item at the given position. Each holder attaches one click listener to its root when it is
 * created, handing it the holder and the adapter, so clicks are handled by ViewClickListener2
 * rather than in this class.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.IconLabelBinding
import com.teldeto.alldownloadvideos.ui.activities.ViewClickListener2
import com.teldeto.alldownloadvideos.utils.ActivityClickListener
import com.teldeto.alldownloadvideos.utils.MoreOptionModel

class IconTextAdapter(
    @JvmField
    val items: ArrayList<MoreOptionModel>,
    @JvmField
    val listener: ActivityClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class IconTextViewHolder(val binding: IconLabelBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            // The listener is set once per holder, not on every bind, so one listener serves every
            // item the holder is later reused for. It receives the holder and the adapter instead
            // of a fixed item.
            binding.rootLayout.setOnClickListener(
                ViewClickListener2(
                    2,
                    this@IconTextViewHolder,
                    this@IconTextAdapter
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558681, parent, false)
        // Binds the required child views, reporting the first one that is missing
        var missingId = 2131362380
        val iconImage = ViewBindings.findChildViewById<View>(view, 2131362380) as ImageView?
        if (iconImage != null) {
            // missingId is moved forward before each lookup, so the exception below names the
            // first child that was not found.
            missingId = 2131363057
            val labelText = ViewBindings.findChildViewById<View>(view, 2131363057) as TextView?
            if (labelText != null) {
                // The inflated root becomes the binding's root layout. If the layout root is of
                // another type, this cast throws ClassCastException rather than the
                // NullPointerException below.
                val rootLayout = view as LinearLayoutCompat
                val binding = IconLabelBinding(rootLayout, iconImage, labelText)
                return IconTextViewHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast to IconTextViewHolder holds for
        // any holder passed here.
        val binding = (holder as IconTextViewHolder).binding
        val item = items[position]
        binding.apply {
            labelText.text = item.name
            // item.drawable is passed as a drawable resource id.
            iconImage.setImageResource(item.drawable)
        }
    }
}
