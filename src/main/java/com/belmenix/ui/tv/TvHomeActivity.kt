/*
 * TV home screen. onCreate first needs saved server credentials and sends the user to login if any
 * are missing. Otherwise it loads the custom layout, wires the menu buttons to other screens and
 * fills horizontal rows from HomeViewModel LiveData. The Continue Watching row is rebuilt on every
 * onResume from WatchHistoryManager. Session data lives in the "xc_credentials" SharedPreferences
 * file: restoreSession copies it into XcConfig and selects a watch-history profile, and the exit
 * button clears it.
 */
package com.belmenix.ui.tv

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmenix.R
import com.belmenix.data.model.Series
import com.belmenix.data.remote.xc.XcConfig
import com.belmenix.data.watch.WatchHistoryManager
import com.belmenix.ui.channels.ChannelsActivity
import com.belmenix.ui.home.ContinueWatchingItem
import com.belmenix.ui.home.HomeActivity
import com.belmenix.ui.home.HomeChannelAdapter
import com.belmenix.ui.home.HomeContinueWatchingAdapter
import com.belmenix.ui.home.HomeMovieAdapter
import com.belmenix.ui.home.HomeSeriesAdapter
import com.belmenix.ui.home.HomeViewModel
import com.belmenix.ui.home.StreamingLogoAdapter
import com.belmenix.ui.login.LoginActivity
import com.belmenix.ui.movies.MovieDetailActivity
import com.belmenix.ui.movies.MoviesActivity
import com.belmenix.ui.player.PlayerActivity
import com.belmenix.ui.series.SeriesActivity
import com.belmenix.ui.settings.SettingsActivity

class TvHomeActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Verifica sessão
        if (!restoreSession()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        // Layout customizado
        setContentView(R.layout.activity_tv_home_custom)
        setupMenuNavigation()
        setupContentRows()
    }

    override fun onResume() {
        // onResume also runs after onCreate, so this gives the row its first fill as well as
        // refreshing it when the user returns.
        super.onResume()
        // Atualiza Continuar Assistindo ao voltar para a tela
        loadContinueWatching()
    }

    /**
     * Fills the rows from the same HomeViewModel data as the phone home: featured channels, top
     * rated movies, series and the streaming logos.
     */
    private fun setupContentRows() {
        // All five rows scroll sideways; the ?. call skips any id the layout does not contain.
        listOf(R.id.rvTvChannels, R.id.rvTvMovies, R.id.rvTvSeries, R.id.rvContinueWatching, R.id.rvProviders)
            .forEach { id ->
                findViewById<RecyclerView>(id)?.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            }
        // This one adapter is kept and gets each new logo list through submitList, while the other
        // rows get a new adapter on every emission.
        val providersAdapter = StreamingLogoAdapter()
        findViewById<RecyclerView>(R.id.rvProviders)?.adapter = providersAdapter

        val viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        viewModel.featuredChannels.observe(this) { channels ->
            findViewById<RecyclerView>(R.id.rvTvChannels)?.adapter = HomeChannelAdapter(channels) { channel ->
                if (channel.streamUrl.isNotBlank()) {
                    PlayerActivity.start(this@TvHomeActivity, channel.name, PlayerActivity.TYPE_CHANNEL, channel.streamUrl, channel.logoUrl)
                }
            }
        }
        viewModel.movies.observe(this) { movies ->
            val topMovies = movies.filter { HomeActivity.isValidMediaItem(it.posterUrl, it.title) }
                .sortedByDescending { it.rating }
                .take(20)
            findViewById<RecyclerView>(R.id.rvTvMovies)?.adapter = HomeMovieAdapter(topMovies) { movie ->
                MovieDetailActivity.start(this@TvHomeActivity, movie)
            }
        }
        viewModel.series.observe(this) { series ->
            val shows = series.filter { HomeActivity.isValidMediaItem(it.posterUrl, it.title) }
                .take(20)
                .map { Series(it.id, it.title, it.description.orEmpty(), it.posterUrl, categoryName = it.category) }
            // Without a click handler the adapter opens SeriesDetailActivity with the series id.
            findViewById<RecyclerView>(R.id.rvTvSeries)?.adapter = HomeSeriesAdapter(shows)
        }
        viewModel.streamingLogos.observe(this) { logos ->
            providersAdapter.submitList(logos)
        }
        viewModel.loadHomeContent()
    }

    /** Último filme e último episódio assistidos; a seção some quando não há nenhum. */
    private fun loadContinueWatching() {
        val rv = findViewById<RecyclerView>(R.id.rvContinueWatching) ?: return
        val items = mutableListOf<ContinueWatchingItem>()
        // The list holds at most two items, the last movie first and then the last episode, each
        // only if history has one.
        WatchHistoryManager.getLastMovie(this)?.let { movie ->
            items.add(ContinueWatchingItem(movie.title, "", movie.posterUrl, false, movie.url))
        }
        WatchHistoryManager.getLastEpisode(this)?.let { ep ->
            items.add(
                ContinueWatchingItem(ep.seriesTitle, "T${ep.season}E${ep.episodeNumber}", ep.seriesPosterUrl, true, ep.url)
            )
        }
        // Both the movie and the episode start the player as TYPE_MOVIE with their stored url.
        rv.adapter = HomeContinueWatchingAdapter(items) { item ->
            PlayerActivity.start(this, item.title, PlayerActivity.TYPE_MOVIE, item.url)
        }
        // The whole section is hidden when history has neither entry.
        findViewById<View>(R.id.sectionContinueWatching)?.visibility =
            if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setupMenuNavigation() {
        // Home opens TvBrowseActivity and Search opens ChannelsActivity, not a search screen in
        // this activity.
        findViewById<View>(R.id.btnMenuHome)?.setOnClickListener {
            startActivity(Intent(this, TvBrowseActivity::class.java))
        }

        findViewById<View>(R.id.btnMenuSearch)?.setOnClickListener {
            startActivity(Intent(this, ChannelsActivity::class.java))
        }

        findViewById<View>(R.id.btnMenuMovies)?.setOnClickListener {
            startActivity(Intent(this, MoviesActivity::class.java))
        }

        findViewById<View>(R.id.btnMenuSeries)?.setOnClickListener {
            startActivity(Intent(this, SeriesActivity::class.java))
        }

        findViewById<View>(R.id.btnMenuSettings)?.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        findViewById<View>(R.id.btnMenuExit)?.setOnClickListener {
            // Limpa credenciais e volta ao login
            getSharedPreferences("xc_credentials", MODE_PRIVATE).edit().clear().apply()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /** Restaura credenciais salvas no SharedPreferences. */
    private fun restoreSession(): Boolean {
        val prefs = getSharedPreferences("xc_credentials", MODE_PRIVATE)
        val savedUser = prefs.getString("xc_username", null)
        val savedPass = prefs.getString("xc_password", null)
        val savedUrl  = prefs.getString("xc_server_url", null)

        // Any of the three values being null or blank counts as no session.
        if (savedUser.isNullOrBlank() || savedPass.isNullOrBlank() || savedUrl.isNullOrBlank()) {
            return false
        }

        XcConfig.USERNAME = savedUser
        XcConfig.PASSWORD = savedPass
        XcConfig.BASE_URL  = savedUrl
        // Selects the watch-history profile built from server URL and username, before onResume
        // reads any history.
        WatchHistoryManager.setCurrentProfile(this, WatchHistoryManager.buildProfileId(savedUrl, savedUser))
        return true
    }
}
