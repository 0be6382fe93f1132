/*
 * Runs a one-time startup sync: on a background coroutine tied to the activity's lifecycle, it
 * fetches live channels, then movies, then series from the remote API, stores each list through
 * RealmController, and then opens HomeActivity and finishes itself. Each step has its own
 * try/catch, so a failed or empty fetch is only logged and the next step still runs. The status
 * TextView must be bound in onCreate before the sync starts, because every step writes to it.
 */
package com.belmenix.ui.preload

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belmenix.R
import com.belmenix.data.remote.xc.XcConfig
import com.belmenix.helper.RealmController
import com.belmenix.remote.RetroClass
import com.belmenix.ui.home.HomeActivity
import com.belmenix.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreloadContentActivity : AppCompatActivity() {

    private lateinit var tvStatus: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preload_content)
        Utils.FullScreenCall(this)

        tvStatus = findViewById(R.id.tvStatusChannels)

        // Inicia a sincronização do MasterX + Realm
        startMasterXSync()
    }

    private fun startMasterXSync() {
        // corrotina em IO para não travar a UI
        lifecycleScope.launch(Dispatchers.IO) {

            val api = RetroClass.getAPIService(XcConfig.BASE_URL)
            val username = XcConfig.USERNAME
            val password = XcConfig.PASSWORD
            // Stream URLs are built like IptvRemoteRepository builds them.
            val baseUrl = XcConfig.BASE_URL.trimEnd(*charArrayOf())

            Log.d(TAG, "Sincronizando com BASE_URL=${XcConfig.BASE_URL}")

            // 1) Canais ao vivo (Live)
            updateStatus("Carregando canais...")
            try {
                // execute() is a blocking Retrofit call, which is why the coroutine runs on
                // Dispatchers.IO; a null body, such as from an error response, skips saving.
                val live = api.get_live_streams(username, password).execute().body()
                if (live != null) {
                    // Each channel gets a playback URL built from the base URL, credentials and
                    // stream id, e.g. stream_id 42 gives .../live/<username>/<password>/42.
                    live.forEach { it.url = "$baseUrl/live/$username/$password/${it.stream_id}" }
                    RealmController.with().saveLiveChannels(live)
                }
                Log.d(TAG, "Canais sincronizados: ${live?.size ?: 0}")
            } catch (e: Exception) {
                Log.e(TAG, "Erro sincronizando canais", e)
            }

            // 2) Filmes (VOD)
            updateStatus("Carregando filmes...")
            try {
                val vods = api.get_vod_streams(username, password).execute().body()
                if (vods != null) {
                    // Movie URLs also append the extension, e.g. stream_id 7 with extension mp4
                    // ends in /7.mp4.
                    vods.forEach { it.url = "$baseUrl/movie/$username/$password/${it.stream_id}.${it.extension}" }
                    RealmController.with().saveMovies(vods)
                }
                Log.d(TAG, "Filmes sincronizados: ${vods?.size ?: 0}")
            } catch (e: Exception) {
                Log.e(TAG, "Erro sincronizando filmes", e)
            }

            // 3) Séries
            updateStatus("Carregando séries...")
            try {
                val series = api.get_series(username, password).execute().body()
                if (series != null) {
                    // Series are saved as returned, with no URL assigned here.
                    RealmController.with().saveSeries(series)
                }
                Log.d(TAG, "Séries sincronizadas: ${series?.size ?: 0}")
            } catch (e: Exception) {
                Log.e(TAG, "Erro sincronizando séries", e)
            }

            // Pequeno delay antes da transição
            delay(500)

            // The activity calls run on the main thread; finish() removes this screen so Back does
            // not return to it.
            withContext(Dispatchers.Main) {
                startActivity(Intent(this@PreloadContentActivity, HomeActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Suspends until the text is set on the main thread, so each status is set before the
     * following network call starts.
     */
    private suspend fun updateStatus(text: String) {
        withContext(Dispatchers.Main) {
            tvStatus.text = text
        }
    }

    companion object {
        private const val TAG = "PreloadContent"
    }
}
