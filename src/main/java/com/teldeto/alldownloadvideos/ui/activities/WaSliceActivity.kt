/*
 * Shows one media item from AppState.mediaScanner: its thumbnail loaded with Glide into
 * secondImage using the injected request options, plus its title and duration. The option group is
 * shown first. When mediaScanner is null, the image and texts stay as inflated.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.os.Bundle
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.applyDefaultLayer
import ads.AdConfig
import app.binding.ChoiceDialogBinding
import javax.inject.Inject

class WaSliceActivity : Hilt_WaSliceActivity() {

    @Inject lateinit var requestOptions: RequestOptions

    @Inject lateinit var requestManager: RequestManager

    private val binding: ChoiceDialogBinding by AdConfig.createUnsafeLazy {
        ChoiceDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyDefaultLayer()
        val s = binding
        AppState.setVisibleOrGone(s.optionGroup, true)
        val audio = AppState.mediaScanner
        audio?.apply {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. In both
            // cases the texts below are still filled in.
            try {
                requestManager.load(fileUri)
                    .apply(requestOptions)
                    .into(s.secondImage)
            } catch (ignored: Exception) {
            } catch (e: OutOfMemoryError) {
            }
            // The title goes into messageText and the duration into titleText.
            s.messageText.text = title
            s.titleText.text = duration
        }
        s.secondImage.setOnClickListener {
        }
        s.firstImage.setOnClickListener {
        }
        s.submitButton.setOnClickListener {
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
