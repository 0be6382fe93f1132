/*
 * Keeps one process-wide ExoPlayer for live channel playback. It is built lazily with custom
 * buffering, MPEG-TS extractor flags and the IPTV HTTP data source. playChannel calls ensurePlayer
 * first, then picks a MIME type from the URL and prepares the stream. currentUrl lets a repeat
 * request for the same channel simply resume. attachTo only binds whatever player exists at that
 * moment, so it should follow ensurePlayer or playChannel, and stopAndRelease resets everything
 * for a fresh build.
 */
package com.belmenix.ui.player

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory
import androidx.media3.ui.PlayerView
import java.io.IOException

/**
 * Internal, so any file in this module can log under the same tag.
 */
internal const val TAG_LOG = "IPTV_DEBUG_HOLDER"

object ChannelPlayerHolder {

    /**
     * Null until ensurePlayer succeeds, and null again after a failed build or stopAndRelease.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * URL last handed to playChannel, compared on the next call to avoid re-preparing the same
     * stream.
     */
    private var currentUrl: String? = null

    fun ensurePlayer(context: Context) {
        if (exoPlayer != null) return

        try {
            Log.d(TAG_LOG, "Sênior: Inicializando Player Media3 (16 KB Compliant)")
            
            // LoadControl: durações de buffer
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(15000, 45000, 1500, 2500)
                .build()

            // ExtractorsFactory: flags do TS Extractor (permite keyframes não-IDR e detecta access units)
            val extractorsFactory = DefaultExtractorsFactory()
                .setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES or DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS)

            // Media Source Factory com User-Agent e Extractors Unificados
            val mediaSourceFactory = DefaultMediaSourceFactory(
                IptvDataSourceFactory.create(context),
                extractorsFactory
            )

            // Construção do player
            exoPlayer = ExoPlayer.Builder(context.applicationContext)
                .setMediaSourceFactory(mediaSourceFactory)
                .setLoadControl(loadControl)
                .build()
                .apply {
                    // Listener para registrar erros de carga e de reprodução
                    addAnalyticsListener(object : AnalyticsListener {
                        override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
                            Log.e(TAG_LOG, "CH_NET_ERROR: ${error.message} URL: ${loadEventInfo.uri}")
                        }
                        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
                            Log.e(TAG_LOG, "CH_CRITICAL: ${error.errorCodeName} - Causa: ${error.cause?.message}")
                        }
                    })
                }

            // Monitoramento de estados
            exoPlayer?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    val stateName = when(state) {
                        Player.STATE_BUFFERING -> "BUFFERING"
                        Player.STATE_READY -> "READY"
                        Player.STATE_ENDED -> "ENDED"
                        Player.STATE_IDLE -> "IDLE"
                        else -> "UNKNOWN"
                    }
                    Log.i(TAG_LOG, "CH_STATE: $stateName")
                }
            })

        } catch (e: Exception) {
            Log.e(TAG_LOG, "Erro ao criar player: ${e.message}")
            // Leaves the holder empty so the next ensurePlayer call tries the whole build again
            // instead of keeping a half-configured player.
            exoPlayer = null
        }
    }

    fun getPlayer(): Player? = exoPlayer

    fun playChannel(context: Context, url: String) {
        try {
            ensurePlayer(context)
            val player = exoPlayer ?: return

            // Same channel and not IDLE only resumes. After an error or stop the player is IDLE,
            // so the same URL falls through and is prepared again.
            if (currentUrl == url && player.playbackState != Player.STATE_IDLE) {
                player.playWhenReady = true
                return
            }

            Log.d(TAG_LOG, "Preparando stream Media3: $url")
            currentUrl = url

            // Last path segment of the URL, or an empty string when the URL has none. It feeds the
            // MIME choice below.
            val extension = Uri.parse(url).lastPathSegment ?: ""
            val mediaItemBuilder = MediaItem.Builder().setUri(url)
            
            // Tipagem de MIME conforme a URL
            if (url.contains(".m3u8", ignoreCase = true)) {
                mediaItemBuilder.setMimeType(MimeTypes.APPLICATION_M3U8)
            } else if (!extension.all { it.isDigit() } && extension.contains(".") && !url.contains(".ts")) {
                // Outras extensões: sem MIME explícito
            } else {
                // Caso geral para .ts ou stream bruto
                mediaItemBuilder.setMimeType(MimeTypes.VIDEO_MP2T)
            }

            val mediaItem = mediaItemBuilder.build()

            player.setMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true

        } catch (e: Exception) {
            Log.e(TAG_LOG, "Erro no playChannel: ${e.message}")
        }
    }

    fun attachTo(playerView: PlayerView) {
        // Before ensurePlayer has built a player, this sets the view's player to null.
        playerView.player = exoPlayer
    }

    fun detachFrom(playerView: PlayerView) {
        playerView.player = null
    }

    fun stopAndRelease() {
        exoPlayer?.stop()
        exoPlayer?.release()
        // Clearing both fields makes the next playChannel build a new player and always prepare,
        // since currentUrl can no longer match.
        exoPlayer = null
        currentUrl = null
    }
}
