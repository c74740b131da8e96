/*
 * Screen where the user types or pastes a web address and hands it back to the activity that
 * started it. Submit trims the input and checks it against Android's WEB_URL pattern. A match sets
 * RESULT_OK with the address under IntentsUtil.DOWNLOAD_LINK and closes the screen; a mismatch
 * shows an invalid-URL toast and keeps it open. Paste puts the received text into the input field,
 * History opens the history screen and closes this one, and Back goes through the back-press
 * dispatcher.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.IntentsUtil
import com.teldeto.alldownloadvideos.utils.ToastHelper
import dagger.hilt.android.AndroidEntryPoint
import oe.ActivityEmptyUrlBinding
import je.AppConfig
import com.teldeto.alldownloadvideos.ui.activities.BrowserHistoryActivity as HistoryActivity

@AndroidEntryPoint
class EmptyUrlActivity : ad.BaseAdActivity() {
    lateinit var binding: ActivityEmptyUrlBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmptyUrlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadNativeAd(
            "KEY_FOR_EMPTY_URL_NATIVE",
            AppConfig.showAds, binding.adFrame, true, 2, "empty_url_screen"
        )
        binding.submitButton.setOnClickListener {
            // The trimmed text is both what gets validated and what gets returned, so surrounding
            // spaces never reach the caller.
            val url = binding.urlInput.text.toString().trim()
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                ToastHelper.showToast(currentContext(), R.string.ul_is_invalid)
                return@setOnClickListener
            }
            // The caller reads the address back from this result intent under the DOWNLOAD_LINK
            // key.
            val intent = Intent()
            intent.putExtra(IntentsUtil.DOWNLOAD_LINK, url)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.pasteButton.setOnClickListener {
            pastesClick(
                doThis = { action: String ->
                    if (action.isEmpty()) {
                        ToastHelper.showToast(currentContext(), R.string.ul_is_invalid)
                    } else {
                        try {
                            binding.urlInput.setText(action)
                            // Puts the cursor after the pasted text so further typing appends to
                            // it.
                            binding.urlInput.setSelection(binding.urlInput.text.toString().length)
                        } catch (exe: Exception) {
                        }
                    }
                }
            )
        }
        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.historyButton.setOnClickListener {
            startActivity(Intent(this, HistoryActivity::class.java))
            // Closing here means returning from history does not come back to this screen, and no
            // result is set on this path.
            finish()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
