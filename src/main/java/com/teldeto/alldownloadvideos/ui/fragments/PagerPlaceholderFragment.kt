/*
 * Shows one full-size image per pager page, picking the drawable from the page position argument
 * and the dark-mode preference. The binding exists only between onCreateView and onDestroyView,
 * and onViewCreated depends on it being set.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ImageBinding
import com.teldeto.alldownloadvideos.R

class PagerPlaceholderFragment : PagerPlaceholderComponentFragment() {

    var binding: ImageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the returned root is not attached here; the fragment host
        // attaches it.
        val binds = ImageBinding.inflate(layoutInflater, null, false)
        binding = binds
        return binds.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to force-unwrap only because onCreateView always sets the binding before this runs.
        val currentBinding = binding!!
        val image = currentBinding.imageView

        arguments?.let { bundle ->

            val isFromMainFlav = bundle.getBoolean("isFromMain", false)

            val position = bundle.getInt("pager_pos", 0)

            // Positions other than 0, 1 and 2, or missing arguments, leave the image view without
            // any drawable.
            when (position) {
                0 -> {
                    if (!pref.isDarkMode()) {
                        image.setImageResource(R.drawable.pager_back)
                    } else {
                        image.setImageResource(R.drawable.pager_back_dark)
                    }
                }

                1 -> {
                    if (!pref.isDarkMode()) image.setImageResource(R.drawable.pager_front_one)
                    else image.setImageResource(R.drawable.pager_front_one_dark)
                }

                2 -> {
                    if (!pref.isDarkMode()) image.setImageResource(R.drawable.pager_front_two)
                    else image.setImageResource(R.drawable.pager_front_two_dark)
                }
            }
        }
    }
}
