/*
 * Shows a single online image with a title, both read from the launching intent's extras, and
 * closes when the icon is tapped. Glide loads the image into the avatar view, and any load
 * exception or OutOfMemoryError is caught so the view just stays empty.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.RequestManager
import com.teldeto.alldownloadvideos.utils.applyDefaultLayer
import ads.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ImageTextBinding
import javax.inject.Inject

@AndroidEntryPoint
class OnlineImageActivity : Hilt_OnlineImageActivity() {
    private val binding: ImageTextBinding by AdConfig.createUnsafeLazy { ImageTextBinding.inflate(layoutInflater) }
    @Inject
    lateinit var requestManager: RequestManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyDefaultLayer()
        binding.apply {
            // Without extras, the label and the image are left as they are.
            intent?.extras?.let { bundle ->
                label.text = bundle.getString("title", "")
                val imageUrl = bundle.getString("imageURL")
                // Image loading failures leave the view empty
                try {
                    // The request is typed as Drawable, so formats Glide decodes to a drawable can
                    // be shown here.
                    requestManager.`as`(Drawable::class.java)
                        .load(imageUrl)
                        .into(avatar)
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                }
            }
            // Set even when there are no extras, so the screen can always be closed.
            icon.setOnClickListener { finish() }
        }
    }
}
