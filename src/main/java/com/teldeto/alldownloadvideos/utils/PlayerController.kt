/*
 * Builds and drives one ExoPlayer for an activity, using the given track selector. play creates
 * the player, loads the item list at a start index and begins playback. The other methods act on
 * that player and do nothing while it is null, which covers the time before play and after a
 * failed build. At either end of the list, the skip methods leave playback as it is.
 */
package com.teldeto.alldownloadvideos.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity.PlayerEventListener

class PlayerController(
    val activity: AppCompatActivity,
    val defaultTrackSelector: DefaultTrackSelector
) {
    /**
     * Null until play succeeds, and set back to null when building throws an Exception or runs out
     * of memory.
     */
    var player: ExoPlayer? = null

    fun play(startIndex: Int, mediaItems: ArrayList<MediaItem>, listener: PlayerEventListener) {
        try {
            player = ExoPlayer.Builder(activity).setTrackSelector(defaultTrackSelector).build().apply {
                // Playback starts at item startIndex from position 0.
                setMediaItems(mediaItems, startIndex, 0L)
                addListener(listener)
                playWhenReady = true
                // The listener is added before prepare, so it receives the state changes that
                // prepare causes.
                prepare()
            }
        } catch (e: Exception) {
            player = null
        } catch (e: OutOfMemoryError) {
            player = null
        }
    }

    fun seekToNext(activity: AppCompatActivity) {
        player?.let { p ->
            if (p.hasNextMediaItem()) {
                // Moves forward only when a next item exists.
                p.seekToNextMediaItem()
            } else {
                val noSkip = activity.getString(R.string.no_next_item_to_skip)
                val cachedTitle = MediaUtils.cachedTitle
            }
        }
    }

    fun seekBack(activity: AppCompatActivity) {
        player?.let { p ->
            if (p.hasPreviousMediaItem()) {
                // Moves back only when a previous item exists.
                p.seekToPreviousMediaItem()
            } else {
                val noSkip = activity.getString(R.string.no_previous_item_to_skip)
                val cachedTitle = MediaUtils.cachedTitle
            }
        }
    }

    /** The player's replay button: the current item starts again from its beginning. */
    fun handleClick(activity: AppCompatActivity) {
        player?.let { p ->
            p.seekTo(0L)
            p.play()
        }
    }

    /**
     * Only the nine labels from "1.0x" to "5.0x", in 0.5 steps, change the speed. Any other text,
     * such as "1.25x", leaves the current speed unchanged.
     */
    fun setPlaybackSpeed(text:String) {
        when (text) {
            "1.0x" -> player?.setPlaybackSpeed(1.0f)
            "1.5x" -> player?.setPlaybackSpeed(1.5f)
            "2.0x" -> player?.setPlaybackSpeed(2.0f)
            "2.5x" -> player?.setPlaybackSpeed(2.5f)
            "3.0x" -> player?.setPlaybackSpeed(3.0f)
            "3.5x" -> player?.setPlaybackSpeed(3.5f)
            "4.0x" -> player?.setPlaybackSpeed(4.0f)
            "4.5x" -> player?.setPlaybackSpeed(4.5f)
            "5.0x" -> player?.setPlaybackSpeed(5.0f)
        }
    }


}
