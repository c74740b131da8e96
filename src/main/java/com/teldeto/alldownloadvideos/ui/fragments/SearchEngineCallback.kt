package com.teldeto.alldownloadvideos.ui.fragments

import com.teldeto.alldownloadvideos.utils.DialogCallback

class SearchEngineCallback(private val settingsFragment: SettingsFragment) : DialogCallback {


    override fun onNegativeClick() {

    }

    override fun onPositiveClick() {
        // The position defaults to 0 when unset. A stored position past the end of the list throws
        // IndexOutOfBoundsException.
        settingsFragment.binding.searchEngineText.setText(settingsFragment.listProvider.getSearchEngines()[settingsFragment.pref.sharedPreferences.getInt("searchEnginePos", 0)].first)
    }

}
