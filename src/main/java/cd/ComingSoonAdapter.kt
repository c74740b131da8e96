package cd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.IconLabelBinding
import com.teldeto.alldownloadvideos.R
import fd.ListItem

/**
 * Site tiles (icon and label) of the coming-soon screen, in the social tab's tile layout.
 */
class ComingSoonAdapter : ListAdapter<ListItem, ComingSoonAdapter.TileViewHolder>(ItemDiff()) {

    class TileViewHolder(val binding: IconLabelBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    class ItemDiff : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.social_child_item, parent, false)
        val iconImage = ViewBindings.findChildViewById<View>(view, R.id.iconLabelIconImage) as ImageView
        val labelText = ViewBindings.findChildViewById<View>(view, R.id.labelText) as TextView
        return TileViewHolder(IconLabelBinding(view as LinearLayoutCompat, iconImage, labelText))
    }

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.iconImage.setImageResource(item.icon)
        holder.binding.labelText.text = item.name
    }
}
