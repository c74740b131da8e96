/*
 * Handles taps on a search suggestion list by copying the chosen suggestion into a search field
 * and clicking a view of the given binding, with type 0 for the browser screen and any other value
 * for the main screen.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import analytics.AnalyticsLogger
import android.view.View
import android.widget.AdapterView
import app.binding.DetailScreenBinding
import app.binding.MainScreenBinding
import com.teldeto.alldownloadvideos.ui.base.BaseCoreActivity
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment

class SuggestionClickListener(
    private val host: BaseCoreActivity,
    private val binding: androidx.viewbinding.ViewBinding,
    private val type: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // The casts are smart casts that throw ClassCastException when the type code and the
        // passed host and binding do not match.
        when (type) {
            0 -> {
                host as BrowserWindow
                binding as DetailScreenBinding
                AnalyticsLogger.logEvent("Suggestion_Click_Browser")
                // The lookup sits outside the try, so a position past the list still throws;
                // inside, a null host binding, any Exception and OutOfMemoryError are swallowed,
                // and the click below still runs on the constructor's binding.
                val selected = host.searchAdapter.suggestions[position]
                try {
                    host.binding!!.dropdownField.apply {
                        setText(selected)
                        setSelection(0)
                    }
                }
                catch (e: Exception) {
                    // Ignored
                } catch (e: OutOfMemoryError) {
                    // Ignored
                }
                binding.bannerImage.performClick()
            }

            else -> {
                host as HomeFragment
                binding as MainScreenBinding
                AnalyticsLogger.logEvent("Suggestion_Click_Main")
                val selected = host.searchAdapter.suggestions[position]
                binding.dropdownField.setText(selected)
                binding.leftLayout.performClick()
            }
        }


    }

}
