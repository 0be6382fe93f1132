/*
 * Full-screen player that plays either a movie on its own ExoPlayer or a live channel through the
 * shared ChannelPlayerHolder, picked by the type extra. onCreate reads the intent extras, closes
 * at once on a blank URL, then fills the channel info, builds the player and adds a hidden
 * channel-list overlay. D-pad keys open that overlay, seek movies by ten seconds, or close the
 * overlay before the screen itself. onStop takes the player down and onStart rebuilds it, carrying
 * a movie's position across in resumePositionMs.
 */
package com.belmenix.ui.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.belmenix.R
import com.belmenix.data.model.Channel
import com.belmenix.ui.channels.ChannelsAdapter

private const val PLAYER_TAG_LOG = "SENIOR_PLAYER_DEBUG"

/**
 * Step for each left/right press in movie mode, 10_000 ms = 10 seconds.
 */
private const val SEEK_OFFSET_MS = 10_000L

class PlayerActivity : AppCompatActivity() {

    /**
     * Either the holder's shared player or a private ExoPlayer; null after onStop in movie mode.
     */
    private var player: Player? = null
    private lateinit var playerView: PlayerView
    private var loadingView: ProgressBar? = null

    private var url: String = ""
    private var title: String = ""
    private var logoUrl: String? = null
    private var epg: String? = null
    private var channels: ArrayList<Channel> = arrayListOf()
    /**
     * Any value other than TYPE_CHANNEL takes the ExoPlayer path in setupPlayer, but handleSeek
     * only seeks when it equals TYPE_MOVIE.
     */
    private var type: String = TYPE_MOVIE

    private lateinit var overlayContainer: ViewGroup
    private lateinit var rvOverlayChannels: RecyclerView
    private var stopChannelOnExit: Boolean = false
    private var playerListener: Player.Listener? = null
    /**
     * Starts at 0; onStop stores a movie's position here and setupPlayer passes it to setMediaItem
     * on rebuild.
     */
    private var resumePositionMs = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)

        playerView = findViewById(R.id.playerView)
        loadingView = findViewById(R.id.playerLoading)

        // orEmpty turns a missing extra into "" so the blank check below catches it.
        url = intent.getStringExtra(EXTRA_URL).orEmpty()
        title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        logoUrl = intent.getStringExtra(EXTRA_LOGO_URL)
        epg = intent.getStringExtra(EXTRA_EPG)
        type = intent.getStringExtra(EXTRA_TYPE) ?: TYPE_MOVIE
        stopChannelOnExit = intent.getBooleanExtra(EXTRA_STOP_ON_EXIT, false)

        channels = intent.getParcelableArrayListExtra<Channel>(EXTRA_CHANNELS) ?: arrayListOf()

        // Returning before setupOverlay leaves the lateinit overlay fields unset, and onStart's
        // blank check keeps setupPlayer from running.
        if (url.isBlank()) {
            finish()
            return
        }

        updateChannelInfo()
        setupPlayer()
        setupOverlay()
    }

    private fun setupOverlay() {
        // The root is passed only for layout params; attachToRoot is false because the view is
        // added by hand below.
        overlayContainer = LayoutInflater.from(this).inflate(
            R.layout.overlay_channel_list, 
            findViewById(R.id.rootPlayer), 
            false
        ) as ViewGroup
        
        rvOverlayChannels = overlayContainer.findViewById(R.id.rvOverlayChannels)
        findViewById<ViewGroup>(R.id.rootPlayer).addView(overlayContainer)
        // Stays hidden until an up or down D-pad press.
        overlayContainer.visibility = View.GONE

        rvOverlayChannels.layoutManager = LinearLayoutManager(this)
        // Favourites are off in this list: isFavoriteProvider always answers false and toggling
        // does nothing.
        rvOverlayChannels.adapter = ChannelsAdapter(
            items = channels,
            isFavoriteProvider = { false },
            onChannelClick = { channel ->
                playChannel(channel)
                overlayContainer.visibility = View.GONE
            },
            onToggleFavorite = { }
        )
    }

    /**
     * A null streamUrl becomes "", which is still passed to the holder; epg is not touched, so the
     * EPG line keeps its earlier text.
     */
    private fun playChannel(channel: Channel) {
        title = channel.name
        logoUrl = channel.logoUrl
        url = channel.streamUrl ?: ""
        
        updateChannelInfo()
        
        // Prepara o novo stream no holder
        ChannelPlayerHolder.playChannel(this, url)
    }

    private fun updateChannelInfo() {
        // These views come from the player view's layout, so each lookup may return null and is
        // used with safe calls.
        val ivLogo = playerView.findViewById<ImageView>(R.id.ivChannelLogo)
        val tvName = playerView.findViewById<TextView>(R.id.tvChannelName)
        val tvEpg = playerView.findViewById<TextView>(R.id.tvEpgTitle)

        tvName?.text = title
        tvEpg?.text = epg ?: ""
        // The logo is hidden whenever there is no view or no URL, so a channel without a logo does
        // not keep the previous one.
        if (ivLogo != null && !logoUrl.isNullOrEmpty()) {
            ivLogo.visibility = View.VISIBLE
            Glide.with(this).load(logoUrl).into(ivLogo)
        } else {
            ivLogo?.visibility = View.GONE
        }
    }

    private fun setupPlayer() {
        if (type == TYPE_CHANNEL) {
            ChannelPlayerHolder.playChannel(this, url)
            player = ChannelPlayerHolder.getPlayer()
            ChannelPlayerHolder.attachTo(playerView)
        } else {
            val exoPlayer = ExoPlayer.Builder(this)
                .setMediaSourceFactory(DefaultMediaSourceFactory(IptvDataSourceFactory.create(this)))
                .build()

            val uri = Uri.parse(url)
            val path = uri.lastPathSegment ?: ""

            val mediaItemBuilder = MediaItem.Builder().setUri(url)

            // Example: ".../live/abc.m3u8" gets HLS; ".../movie/12345" has last segment "12345"
            // with no dot and gets MPEG-TS; ".../film.mp4" gets no MIME type. A URL with no path
            // segment yields "", which also counts as MPEG-TS.
            if (url.contains(".m3u8", ignoreCase = true)) {
                mediaItemBuilder.setMimeType(MimeTypes.APPLICATION_M3U8)
            } else if (path.all { it.isDigit() } || !path.contains(".")) {
                mediaItemBuilder.setMimeType(MimeTypes.VIDEO_MP2T)
            }

            // Starts at resumePositionMs, so a rebuild after onStop continues where playback
            // stopped.
            exoPlayer.setMediaItem(mediaItemBuilder.build(), resumePositionMs)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true

            player = exoPlayer
            playerView.player = exoPlayer
        }

        playerView.keepScreenOn = true
        // RESIZE_MODE_FILL stretches the video to the view without keeping its aspect ratio.
        playerView.resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
        
        // Kept in a field so onStop can take it off the shared channel player, which outlives
        // this activity.
        playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // The spinner shows only while buffering and hides in every other state.
                loadingView?.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
            }

            override fun onPlayerError(error: PlaybackException) {
                Toast.makeText(this@PlayerActivity, "Erro na reprodução: ${error.errorCodeName}", Toast.LENGTH_SHORT).show()
            }
        }.also { player?.addListener(it) }
    }

    /**
     * Up/down, left/right and back are always consumed; left/right do nothing for channels because
     * handleSeek ignores them.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP -> {
                // First press only shows the overlay; a second press moves focus into its list.
                if (overlayContainer.visibility == View.VISIBLE) {
                    rvOverlayChannels.requestFocus()
                } else {
                    overlayContainer.visibility = View.VISIBLE
                }
                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                handleSeek(true)
                return true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                handleSeek(false)
                return true
            }
            KeyEvent.KEYCODE_BACK -> {
                // Back closes an open overlay first and finishes only when the overlay is hidden.
                if (overlayContainer.visibility == View.VISIBLE) {
                    overlayContainer.visibility = View.GONE
                    return true
                }
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handleSeek(forward: Boolean) {
        // Null after onStop in movie mode, so the seek is skipped.
        val p = player ?: return
        if (type == TYPE_MOVIE) {
            val offset = if (forward) SEEK_OFFSET_MS else -SEEK_OFFSET_MS
            // Example: at 5000 ms a backward step gives -5000, clamped to 0.
            val pos = (p.currentPosition + offset).coerceAtLeast(0L)
            p.seekTo(pos)
        }
    }

    /**
     * The shared channel player is only detached here and keeps running unless `stopChannelOnExit`
     * was set. The private player is released at its position, and `player` is nulled so
     * `handleSeek` becomes a no-op until `onStart` sets the player up again.
     */
    override fun onStop() {
        super.onStop()
        playerView.player = null
        // Without this, each onStart → setupPlayer would stack another listener on the same shared
        // channel player, doubling error toasts.
        playerListener?.let { player?.removeListener(it) }
        if (type == TYPE_CHANNEL) {
            ChannelPlayerHolder.detachFrom(playerView)
            if (stopChannelOnExit) {
                ChannelPlayerHolder.stopAndRelease()
            }
        } else {
            // Read before release, since the released player is dropped right after.
            resumePositionMs = player?.currentPosition ?: 0L
            player?.release()
            player = null
        }
    }

    /**
     * Back after a stop (Home key), the player is set up again: the channel reattached or
     * restarted, the movie rebuilt at the position it had.
     */
    override fun onStart() {
        super.onStart()
        // For a movie, onCreate has already set playerView.player, so the first onStart builds no
        // second ExoPlayer; onStop clears it, so later starts rebuild.
        if (url.isNotBlank() && playerView.player == null) setupPlayer()
    }

    /**
     * The extra keys are private, so callers outside fill the intent through start.
     */
    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_LOGO_URL = "extra_logo_url"
        private const val EXTRA_EPG = "extra_epg"
        private const val EXTRA_CHANNELS = "extra_channels"
        private const val EXTRA_STOP_ON_EXIT = "extra_stop_on_exit"

        const val TYPE_MOVIE = "movie"
        const val TYPE_CHANNEL = "channel"

        /**
         * A null channels list is stored as null and read back as an empty list in onCreate.
         */
        fun start(
            context: Context,
            title: String,
            type: String,
            url: String,
            logoUrl: String? = null,
            epg: String? = null,
            channels: ArrayList<Channel>? = null,
            stopChannelOnExit: Boolean = false,
        ) {
            val intent = Intent(context, PlayerActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_LOGO_URL, logoUrl)
                putExtra(EXTRA_EPG, epg)
                putParcelableArrayListExtra(EXTRA_CHANNELS, channels)
                putExtra(EXTRA_STOP_ON_EXIT, stopChannelOnExit)
            }
            context.startActivity(intent)
        }
    }
}
