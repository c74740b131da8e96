/*
 * On confirm, sets the settings status text to the name of the engine at the stored
 * searchEnginePos, defaulting to 0; cancel does nothing.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import com.teldeto.alldownloadvideos.utils.DialogCallback

class SearchEngineCallback(private val settingsFragment: SettingsFragment) : DialogCallback {


    override fun onCancel() {

    }

    override fun onConfirm() {
        settingsFragment.binding.statusText.setText(settingsFragment.listProvider.searchEngines[settingsFragment.pref.preferences.getInt("searchEnginePos", 0)].first)
    }

}
