/*
 * Holds a video player binding and adds no gesture handling beyond the interface's defaults.
 */
package com.teldeto.alldownloadvideos.ui.activities

import app.binding.VideoPlayerBinding
import com.teldeto.alldownloadvideos.dtpv.youtube.YouTubeOverlay

class OverlayGestureListener(val holder: VideoPlayerBinding) : YouTubeOverlay.GestureListener {
}
