/*
 * Hilt-injected fragment whose view is the root of an injected LinearContainerBinding instead of a
 * layout inflated here.
 */
package com.teldeto.alldownloadvideos.utils.adscontroller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LinearContainerBinding
import javax.inject.Inject

@AndroidEntryPoint
class PositionFragment : DirectoryCreator() {

    @Inject(	)
    lateinit var binding:LinearContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are not used; the returned view is whatever root the injected
        // binding already holds.
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading position falls back to -1 when the argument is absent, and nothing runs when
        // there are no arguments at all.
        arguments?.let {
            it.getInt("position", -1)
            binding.apply {
            }
        }
    }
}
