package com.belmenix.ui.channels

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.belmenix.databinding.ActivityLiveChannelMxBinding
import com.belmenix.models.EPGChannel
import com.belmenix.utils.Utils

/**
 * Plays one channel full screen: entry [pos] (extra "pos") of [channels], the list the opening
 * screen set just before starting this activity.
 */
class LiveChannelActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLiveChannelMxBinding
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveChannelMxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.FullScreenCall(this)
        binding.lyOverlayList.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        val channel = channels.getOrNull(intent.getIntExtra("pos", -1)) ?: return finish()
        binding.txtChannelTitle.text = channel.name

        player = ExoPlayer.Builder(this).build()
        binding.playerViewFull.player = player
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                binding.pbLoading.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
            }
        })
        player?.setMediaItem(MediaItem.fromUri(Uri.parse(channel.url)))
        player?.prepare()
        player?.play()
    }

    /**
     * The player is released on stop and built again when the screen comes back.
     */
    override fun onStop() {
        super.onStop()
        binding.playerViewFull.player = null
        player?.release()
        player = null
    }

    companion object {
        /**
         * The channels "pos" indexes; set by the caller before startActivity.
         */
        var channels: List<EPGChannel> = emptyList()
    }
}
