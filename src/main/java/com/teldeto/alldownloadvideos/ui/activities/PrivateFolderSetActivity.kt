/*
 * Opens the PIN screen for the private folder and picks one of two fragments from the intent
 * extras. A launch with isFromSettings true gets SetPinFragment with blank item fields and
 * data_type -1. Any other launch gets SetPinFragment2, flagged for entering a PIN and carrying the
 * item path, item id and data type from the intent.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.os.Bundle
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.base.BaseActivity
import com.teldeto.alldownloadvideos.ui.fragments.set_pin.SetPinFragment
import com.teldeto.alldownloadvideos.ui.fragments.set_pin.SetPinFragment2
import com.teldeto.alldownloadvideos.utils.MediaUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DividerBinding

@AndroidEntryPoint
class PrivateFolderSetActivity : Hilt_PrivateFolderSetActivity() {

    val binding by lazy { DividerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MediaUtils.applyDefaultLayer(binding.root)
        // These defaults hold when there are no extras at all; in that case dataType stays 7.
        var fileName = ""
        var fileId = ""
        var dataType = 7
        var fromSettings = false

        intent?.extras?.let { extras ->
            extras.getString("itemPath", "").let { if (!it.isNullOrEmpty()) fileName = it }
            extras.getString("itemId", "").let { if (!it.isNullOrEmpty()) fileId = it }
            fromSettings = extras.getBoolean("isFromSettings", false)
            // Bundle.getInt returns 0 when the key is missing, so extras without data_type set
            // dataType to 0, not 7.
            extras.getInt("data_type").let { dataType = it }
        }

        if (fromSettings) {
            supportFragmentManager.let {
                MediaUtils.replaceFragment(
                    it,
                    SetPinFragment().apply {
                        arguments = Bundle().apply {
                            // A settings launch names no item: it passes an empty path and id and
                            // a data type of -1.
                            putString("enteredPin", "")
                            putString("itemPath", "")
                            putString("itemId", "")
                            putInt("data_type", -1)
                        }
                    },
                    R.id.main,
                )
            }
        } else {
            supportFragmentManager.let {
                MediaUtils.replaceFragment(
                    it,
                    SetPinFragment2().apply {
                        arguments = Bundle().apply {
                            // Marks entry of a PIN rather than a reset, for the item taken from
                            // the intent.
                            putBoolean("isForEnterPin", true)
                            putString("enteredPin", "")
                            putString("itemPath", fileName)
                            putString("itemId", fileId)
                            putInt("data_type", dataType)
                            putBoolean("isForReset", false)
                        }
                    },
                    R.id.main,
                )
            }
        }
    }
}
