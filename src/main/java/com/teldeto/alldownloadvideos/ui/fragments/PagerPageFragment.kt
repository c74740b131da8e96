/*
 * Shows one page of a how-to pager: an image and a caption picked by the pager_pos argument, with
 * the image loaded through the injected Glide RequestManager.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.RequestManager
import com.teldeto.alldownloadvideos.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ImageTextRowBinding
import javax.inject.Inject

@AndroidEntryPoint
class PagerPageFragment : Fragment() {
    //binding
    private var _binding: ImageTextRowBinding?= null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    @Inject lateinit var requestManager: RequestManager


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the container argument
        // is unused.
        _binding = ImageTextRowBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageIv = binding.imageView
        val textTv = binding.textView

        arguments?.let {
            try {
                // A missing argument defaults to page 0; values outside 0 to 2 leave the row as
                // inflated, with no text or image set.
                val pos = it.getInt("pager_pos",0)
                when(pos){
                    0->{
                        textTv.text = getString(R.string.simple_and_easy_to_use)
                        requestManager.load(R.drawable.howuse1).into(imageIv)
                    }
                    1->{
                        textTv.text = getString(R.string.get_unlimited_access)
                        requestManager.load(R.drawable.howuse2).into(imageIv)
                    }
                    2->{
                        textTv.text = getString(R.string.download_video_easily)
                        requestManager.load(R.drawable.howuse3).into(imageIv)
                    }
                }
            }
            catch (e: Exception){}
            catch (e: OutOfMemoryError){}
        }
    }

}
