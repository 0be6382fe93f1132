/*
 * Builds the DataSource.Factory that ChannelPlayerHolder passes to its media source factory. HTTP
 * and HTTPS loads use a DefaultHttpDataSource with a fixed User-Agent, 30-second connect and read
 * timeouts and extra request headers. DefaultDataSource wraps it so other URI schemes are served
 * by local data sources. Each create call returns a new factory.
 */
package com.belmenix.ui.player

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource

/**
 * Fábrica de DataSource para streams IPTV.
 * Adiciona headers específicos e permite redirecionamentos entre protocolos.
 */
object IptvDataSourceFactory {

    /**
     * Sent as the User-Agent header on every HTTP request made through this factory.
     */
    private const val USER_AGENT = "VLC/3.0.18 LibVLC/3.0.18"
    private const val CONNECT_TIMEOUT_MS = 30000
    private const val READ_TIMEOUT_MS = 30000

    fun create(context: Context): DataSource.Factory {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(USER_AGENT)
            .setConnectTimeoutMs(CONNECT_TIMEOUT_MS)
            .setReadTimeoutMs(READ_TIMEOUT_MS)
            .setAllowCrossProtocolRedirects(true) // Permite redirecionamentos entre HTTP e HTTPS
            .setDefaultRequestProperties(
                mapOf(
                    "Accept" to "*/*",
                    "Connection" to "Keep-Alive",
                    "Icy-MetaData" to "1"
                )
            )

        // Non-HTTP URIs never reach the HTTP settings above.
        return DefaultDataSource.Factory(context, httpDataSourceFactory)
    }
}
