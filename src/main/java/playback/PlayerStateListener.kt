package playback

import androidx.media3.common.Player

/**
 * Player listener the online player registers with the model that holds its player; it overrides
 * nothing, so every event uses the interface's default members.
 */
class PlayerStateListener(val viewModel: PlayerViewModel) : Player.Listener
