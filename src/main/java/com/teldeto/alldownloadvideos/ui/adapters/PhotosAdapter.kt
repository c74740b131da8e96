/*
 * Shows Video2 images from photosList as plain rows, loading each fileUri with Glide; the holder
 * has no click handling.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.teldeto.alldownloadvideos.utils.Video2
import app.binding.ImageRowBinding
import java.util.ArrayList

class PhotosAdapter(val requestManager: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class PhotoViewHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Must be assigned before rows can appear. getItemCount reports 0 while it is unset, so
     * onBindViewHolder is never reached with an uninitialized list.
     */
    lateinit var photosList : ArrayList<Video2>

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PhotoViewHolder(ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return if (::photosList.isInitialized) photosList.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as PhotoViewHolder).binding
        // Load exceptions and out-of-memory errors are caught and dropped.
        try{ requestManager.load(photosList[position].fileUri).into(binding.iconImage)}catch (ignored: Exception){ }catch (ignored: OutOfMemoryError){ }
    }

}
