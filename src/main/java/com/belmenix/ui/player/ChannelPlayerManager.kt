/*
 * Gives each owner its own ExoPlayer with default settings, created as soon as the manager is
 * constructed. This differs from the shared holder with custom buffering and data sources. play
 * replaces the media item on every call. After release, play does nothing and getPlayer and attach
 * hand out null.
 */
package com.belmenix.ui.player

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class ChannelPlayerManager(private val context: Context) {

    private var exoPlayer: ExoPlayer? = ExoPlayer.Builder(context).build()

    fun play(url: String) {
        val mediaItem = MediaItem.fromUri(url)
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
    }

    fun getPlayer(): Player? = exoPlayer

    fun attach(playerView: PlayerView) {
        playerView.player = exoPlayer
    }

    fun detach(playerView: PlayerView) {
        playerView.player = null
    }

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }
}
