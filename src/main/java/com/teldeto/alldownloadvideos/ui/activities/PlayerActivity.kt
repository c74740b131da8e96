/*
 * Plays one video in a VideoView with standard media controls, taking the source from the
 * "PathVideo" string extra and wiring the back button to finish the screen.
 */
package com.teldeto.alldownloadvideos.ui.activities

import ad.BaseVideoActivity
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import zc.ActivityPlayerBinding

class PlayerActivity : BaseVideoActivity() {

    lateinit var binding: ActivityPlayerBinding
    lateinit var mediaController: MediaController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val bundle = intent.extras

        // Without extras nothing is set up, including the back button; a missing "PathVideo" key
        // falls back to an empty string before parsing.
        bundle?.let { bundle ->
            var videoUrl = bundle.getString("PathVideo", "")

            binding.backButton.setOnClickListener {
                finish()
            }

            try {
                mediaController = MediaController(activityContext)
                mediaController.setAnchorView(binding.videoView)

                val uri: Uri = Uri.parse(videoUrl)


                binding.videoView.apply {
                    setMediaController(mediaController)
                    setVideoURI(uri)
                    start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
