/*
 * Handles two kinds of clicks by type code. Code 0 hides the keyboard for the browser's search
 * field and passes false to the home listener's onEnabledChanged. Any other code runs
 * CancelVideoAction on the queued item at the tapped row.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import analytics.AnalyticsLogger
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailScreenBinding
import com.teldeto.alldownloadvideos.ui.adapters.ProgressAdapter
import com.teldeto.alldownloadvideos.ui.fragments.CancelVideoAction
import kotlinx.coroutines.launch

class WebViewItemClickListener(private val type: Int, private val host: Any, private val bind:Any):
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                 (host as BrowserWindow).inputController.hideKeyboard((bind as DetailScreenBinding).dropdownField)
                // goToHomeListener is lateinit; it is only used once it has been set
                val homeListenerInitialized = try {
                    host.goToHomeListener
                    true
                } catch (e: UninitializedPropertyAccessException) {
                    false
                }
                if (homeListenerInitialized) {
                    AnalyticsLogger.logEvent("browser_home_btn_click")
                    host.goToHomeListener?.onEnabledChanged(false)
                }
            }

            else -> {
                host as ProgressAdapter.ProgressViewHolder
                bind as ProgressAdapter
                val position = host.bindingAdapterPosition
                // Same guard as the pause and resume click: unbound holders and a missing adapter
                // click listener end the tap silently, and the cancel runs in the fragment view's
                // lifecycle scope.
                if (position != RecyclerView.NO_POSITION) {
                    val clickListener = bind.clickListener ?: return
                    val fragment = clickListener.fragment
                    val videoItem =
                        fragment.queueRecyclerAdapter.currentList[position]

                    val lifecycleOwner = clickListener.fragment

                    // Launching a coroutine to suspend the async operation
                    lifecycleOwner.viewLifecycleOwner.lifecycleScope.launch {
                        CancelVideoAction(videoItem, clickListener.fragment)()
                    }
                }
            }
        }
    }
}
