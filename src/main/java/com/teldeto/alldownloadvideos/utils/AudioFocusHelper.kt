/*
 * Holds the shared AudioManager and a nullable AudioFocusRequest slot, empty until code elsewhere
 * stores a request.
 */
package com.teldeto.alldownloadvideos.utils

import android.media.AudioFocusRequest
import android.media.AudioManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioFocusHelper @Inject constructor(val audioManager: AudioManager) {
    var focusRequest: AudioFocusRequest? = null
}
