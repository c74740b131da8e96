/*
 * Fills one pager page from its pager_pos argument. Positions 0 to 2 show an image, picked by the
 * dark-mode preference, and hide the card. Position 3 shows the card and hides the image. The view
 * binding lives only between onCreateView and onDestroyView.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.base.BaseFragment
import com.teldeto.alldownloadvideos.utils.hideView
import com.teldeto.alldownloadvideos.utils.setVisibilityFlag
import app.binding.CardImageBinding

class PagerImageFragment : BaseFragment() {

    /**
     * Null outside the view lifecycle. onDestroyView clears it so the fragment keeps no reference
     * to a destroyed view.
     */
    var binding: CardImageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardImageBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! relies on onCreateView having set binding, which holds until onDestroyView.
        val cardView = binding!!.cardView
        val imageView = binding!!.imageView

        // A missing pager_pos reads as 0, the browser image. A value outside 0 to 3 changes
        // neither view. Example: 1 in dark mode shows ic_ai_search_dark.
        arguments?.let { args ->
            when (args.getInt("pager_pos", 0)) {
                0 -> {
                    imageView.setVisibilityFlag(true)
                    cardView.hideView()
                    imageView.setImageResource(if (pref.isDarkMode()) R.drawable.ic_browser else R.drawable.ic_browser_light)
                }

                1 -> {
                    imageView.setVisibilityFlag(true)
                    cardView.hideView()
                    imageView.setImageResource(if (pref.isDarkMode()) R.drawable.ic_ai_search_dark else R.drawable.ic_ai_search_light)
                }

                2 -> {
                    imageView.setVisibilityFlag(true)
                    cardView.hideView()
                    imageView.setImageResource(if (pref.isDarkMode()) R.drawable.ic_ai_assistant_dark else R.drawable.ic_ai_assistant_light)
                }

                3 -> {
                    cardView.setVisibilityFlag(true)
                    imageView.hideView()
                }
            }
        }
    }
}
